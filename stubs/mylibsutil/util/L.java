// Replacement for the maker's util library (no registry serves it).
package mylibsutil.util;

import android.util.Log;

public class L {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
