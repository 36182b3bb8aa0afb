/*
 * A mutable pair of an Int status code and a nullable package name.
 */
package unnamed

class PackageStatus (var status:Int, var packageName:String?)
