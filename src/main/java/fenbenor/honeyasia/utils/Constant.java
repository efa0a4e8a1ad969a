/*
 * Holds call-direction codes and a click throttle: isFastlyClick returns true when called within
 * 1500 ms of its previous call.
 */
package fenbenor.honeyasia.utils;

public class Constant {

    public static int CALL_IN = 1;
    public static int CALL_OUT = 2;
    public static boolean isFastlyClick() {
        if(System.currentTimeMillis() - timeLast < 1500){
            timeLast = System.currentTimeMillis();
            return true;
        }
        timeLast = System.currentTimeMillis();
        return false;
    }
    private static long timeLast ;
}
