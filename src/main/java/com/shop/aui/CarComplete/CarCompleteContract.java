/*
 * Groups the CarComplete view, presenter and model interfaces; only the view declares methods: a
 * context, and showing and hiding a dialog.
 */
package com.shop.aui.CarComplete;

import android.content.Context;

public class CarCompleteContract {
    public interface ICarCompleteView{
        Context getContext();
        void showDialog();
        void hideDialog();

    }
    public interface ICarCompletePresenter{

    }
    public interface ICarCompleteModel{

    }
}
