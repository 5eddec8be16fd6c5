/*
 * Download listener contract: start, failure, or success with string content, each result tagged
 * with its request code.
 */
package adtv.ilinkedtech.com.network;

public interface DownloadCallback {

	void onStart();

	void onError(Exception e, int requestCode);

	void onSuccess(String content, int requestCode);

}
