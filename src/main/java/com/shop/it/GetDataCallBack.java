package com.shop.it;

import com.shop.bean.Respone;

/**
 * What a model hands back to its presenter: the raw answer (onComplete2), a parsed one
 * (onComplete) or the network-error message (onError).
 */
public interface GetDataCallBack {
    void onComplete(Respone respone);

    void onError(String mess);

    void onComplete2(String result);
}
