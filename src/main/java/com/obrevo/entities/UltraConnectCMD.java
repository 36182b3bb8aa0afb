package com.obrevo.entities;

/**
 * Commands of a shared play session sent to the game server: the owner grants and sets control,
 * a guest asks for it. The server answers with the same name plus "Result".
 */
public class UltraConnectCMD {

    public enum Owner {
        SET_CAPABILITY("SetCapability"),
        SET_JOYSTICK("SetJoystick"),
        SET_SWITCH_CAPABILITY("SetSwitchCapability"),
        SET_SWITCH_JOYSTICK("SetSwitchJoystick"),
        PERMIT_REQUEST_CAPABILITY("PermitRequestCapability"),
        PERMIT_REQUEST_SWITCH_CAPABILITY("PermitRequestSwitchCapability"),
        PERMIT_REQUEST_JOYSTICK("PermitRequestJoystick"),
        PERMIT_REQUEST_SWITCH_JOYSTICK("PermitRequestSwitchJoystick");

        public final String callCmd;

        Owner(String callCmd) {
            this.callCmd = callCmd;
        }
    }

    public enum Guest {
        REQUEST_CAPABILITY("RequestCapability"),
        REQUEST_JOYSTICK("RequestJoystick"),
        REQUEST_SWITCH_CAPABILITY("RequestSwitchCapability"),
        REQUEST_SWITCH_JOYSTICK("RequestSwitchJoystick");

        public final String callCmd;

        Guest(String callCmd) {
            this.callCmd = callCmd;
        }
    }
}
