/*
 * Stand-in for Umeng's sign-in callback: the signed-in user's data, or a cancel.
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public interface UMAuthListener {
    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onCancel(SHARE_MEDIA platform, int action);
}
