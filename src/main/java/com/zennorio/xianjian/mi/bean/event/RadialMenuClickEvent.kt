/*
 * Event wrapping a RadialMenuBean reference, which the type allows to be null, so readers must
 * handle null.
 */
package com.zennorio.xianjian.mi.bean.event

import com.zennorio.xianjian.mi.bean.RadialMenuBean

class RadialMenuClickEvent(val radialMenuBean: RadialMenuBean?)
