/*
 * Groups the WzList view, presenter and model interfaces; only the view declares methods, for
 * context, error messages and the loading dialog.
 */
package com.shop.aui.WzList;

import android.content.Context;

public class WzListContract {
    public interface IWzListView{
        Context getContext();
        void showErrorMess(String message);
        void showDialog();
        void hideDialog();

    }
    public interface IWzListPresenter{

    }
    public interface IWzListModel {

    }
}
