// Stand-in for the game platform SDK: the IGPUploadPlayerInfoObsv interface.
package com.flamingo.sdk.access;

public interface IGPUploadPlayerInfoObsv {
	void onUploadFinish(GPUploadPlayerInfoResult result);
}
