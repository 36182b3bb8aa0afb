package com.obrevo.solid.entity.constant;

/**
 * The game message handler's message codes; its users compare the numbers directly (the
 * constants are inlined), so it declares none here.
 */
public interface WLCGGameHandlerConstant {
}
