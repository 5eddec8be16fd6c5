/*
 * Describes a download target directory and file name, with success, failure and progress
 * callbacks for subclasses. By default a request never asks for a retry.
 */
package adtv.ilinkedtech.com.network;

import java.io.File;

public abstract class DownloadRequest {
	public String directory;
	public String fileName;

	public DownloadRequest(String dir, String fileName) {
		// Example: dir "/sdcard/", fileName "img/a.png" gives index 4, so directory "/sdcard/img/"
		// and fileName "a.png".
		if(fileName.contains("/")){ // 文件名含有路径则要去除路径
			int index = fileName.lastIndexOf("/")+1;
			// The path part is appended as is, so dir needs its own trailing slash to join
			// correctly.
			dir+=fileName.substring(0,index); // 去除前面的路径,放在要存储的路径上
            fileName=fileName.substring(index,fileName.length());
		}

		this.directory = dir;
		this.fileName = fileName;
	}

	public boolean shouldRetry(long consumeTime) {
		// The default ignores consumeTime and returns false, so no retry is requested.
		return false;
	}

	public abstract void onSuccess(File file, int requestCode);

	public abstract void onFailure(Exception e, int requestCode);

	public void onProgress(float progress, long totalSize, int requestCode) {

	}

}
