// Stand-in for the AIDE IDE's debug hook (outside code, not rebuilt): it does nothing here.
package adrt;

import android.content.Context;

public class ADRTLogCatReader {

	public static void onContext(Context context, String ide) {
	}
}
