package com.obrevo.game;

/**
 * Java side of the streaming-engine stand-in (stubs/native/obrevo_engine.c, which replaces the
 * vendor's native engine): reads back what the session's native input calls handed the engine, and
 * plays the game server's side of the connection.
 * The methods are bound when SoLoader loads the stand-in library.
 */
public final class EngineStandIn {
    private EngineStandIn() {
    }

    /** Input, sensor, touch and render calls the engine has accepted so far. */
    public static native long inputCount();

    /** The last touch, mouse, keyboard, sensor or input-event call: its name and values, e.g. "TouchEvent 0,1,0,10,20,2". */
    public static native String lastInput();

    /** The last command the session sent the engine (AndroidCmd): its name and arguments, e.g. "DeviceData ime,{...},". */
    public static native String lastCommand();

    /** The game server sends a command with its argument: the session gets it as MsgFromCpp(cmd, arg, "", ""). */
    public static void serverSends(String cmd, String arg) {
        serverSends(cmd, arg, "");
    }

    /** The same with the command's second argument: MsgFromCpp(cmd, arg, arg1, ""). */
    public static native void serverSends(String cmd, String arg, String arg1);

    /** The cloud game sends data: the session gets it as MsgFromGame. */
    public static native void gameSends(byte[] data);
}
