/*
 * Global object holding two nullable BaseSwitchView references that any caller can read or
 * replace.
 */
package unnamed

import com.lzf.easyfloat.widget.BaseSwitchView

object SwitchViewHolder {

    var primarySwitchView: BaseSwitchView? = null

    var secondarySwitchView: BaseSwitchView? = null

}
