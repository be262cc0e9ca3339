/*
 * Binds BasePresenter to the WzList view interface and adds no members.
 */
package com.shop.aui.WzList;

import com.shop.main.BasePresenter;

public class WzListPresenter<T extends WzListContract.IWzListView> extends BasePresenter<WzListContract.IWzListView> implements WzListContract.IWzListPresenter {
}
