/*
 * Holds one shared ReportFactory, created when the class initializes.
 */
package unnamed;

abstract public class ServiceHolder {
    public static final ReportFactory serviceInstance = new ReportFactory();
}
