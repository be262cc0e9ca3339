/*
 * Binds BasePresenter to the CarComplete view interface and adds no members of its own.
 */
package com.shop.aui.CarComplete;

import com.shop.main.BasePresenter;

public class CarCompletePresenter<T extends CarCompleteContract.ICarCompleteView> extends BasePresenter<CarCompleteContract.ICarCompleteView> implements CarCompleteContract.ICarCompletePresenter {


}
