/*
 * Stand-in for the vendor UI library's (miuix) AppCompatActivity, which is outside code and not
 * served by any registry. The screens only use what androidx's AppCompatActivity already offers,
 * so this is that class under the library's name.
 */
package miuix.appcompat.app

open class AppCompatActivity : androidx.appcompat.app.AppCompatActivity()
