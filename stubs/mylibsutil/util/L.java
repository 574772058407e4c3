// Replacement for the maker's util library, which no registry serves: L.d hands on to android.util.Log.
package mylibsutil.util;

import android.util.Log;

public class L {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
