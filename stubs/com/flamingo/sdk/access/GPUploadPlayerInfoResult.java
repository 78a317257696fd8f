// Stand-in for the game platform SDK: the answer to uploadPlayerInfo.
package com.flamingo.sdk.access;

public class GPUploadPlayerInfoResult {
}
