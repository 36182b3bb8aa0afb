package com.obrevo.game;

/**
 * Java side of the streaming-engine stand-in (stubs/native/obrevo_engine.c, which replaces the
 * vendor's native engine): reads back what the session's native input calls handed the engine.
 * The methods are bound when SoLoader loads the stand-in library.
 */
public final class EngineStandIn {
    private EngineStandIn() {
    }

    /** Input, sensor, touch and render calls the engine has accepted so far. */
    public static native long inputCount();

    /** The last touch, mouse, keyboard or input-event call: its name and values, e.g. "TouchEvent 0,1,0,10,20,2". */
    public static native String lastInput();
}
