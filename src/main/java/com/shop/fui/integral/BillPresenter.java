/*
 * Validates invoice form input pulled from the attached view and submits it through BillModel,
 * either as an emailed invoice (openBill) or as one with a postal recipient (openZzbill). Each
 * method copies the view's getters into fields, stops at the first failed check with a toast, and
 * only then shows the loading dialog and calls the model. The reply either reports an error, calls
 * openCom on success, or just hides the dialog; every branch re-reads reference so a detached view
 * is left alone.
 */
package com.shop.fui.integral;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.shop.bean.Respone;
import com.shop.it.GetDataCallBack;
import com.shop.main.BasePresenter;
import com.shop.utils.ConfigureUtils;
import com.shop.utils.JsonUtil;

public class BillPresenter<T extends BillContract.IBillView> extends BasePresenter<T> implements BillContract.IBillPresenter {
    BillContract.IBillModel model = new BillModel();
    /**
     * Copies of the view's inputs, overwritten on every submit and not cleared between calls.
     */
    private String money,category,type,title,email,name,content,phone,code,address;
    private Context context;
    @Override
    public void openBill() {
        if(reference.get()!=null){
            // The Context is stored because the callback later hands it to isCodeSuccess2.
            context = reference.get().getContext();
              category = reference.get().getCategory();
            money = reference.get().getAmount();
            type = reference.get().getType();
            title = reference.get().getTitle();
            code = reference.get().getTaxNum();
            email = reference.get().getEmail();
            content = reference.get().getContent();
            // Type "1" makes the title and tax number required; any other type skips both checks,
            // e.g. the "2" that DzBillFragment sets.
            if(type.equals("1")){
                if(TextUtils.isEmpty(title)){
                    Toast.makeText(context,"请输入营业执照名称",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(TextUtils.isEmpty(code)){
                    Toast.makeText(context,"请输入纳税人识别编码",Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // Checks run in a fixed order and the first failure returns, so each tap shows only
            // one toast: with type "1", an empty title and an empty email report only the title.
            if(TextUtils.isEmpty(content)){
                Toast.makeText(context,"请选择发票内容",Toast.LENGTH_SHORT).show();
                return;
            }
            if(TextUtils.isEmpty(email)){
                Toast.makeText(context,"请输入电子邮箱",Toast.LENGTH_SHORT).show();
                return;
            }
            // Only a non-empty address reaches the ConfigureUtils.isEmail format check, so the
            // emptiness toast and the format toast stay distinct.
            if(!ConfigureUtils.isEmail(email)){
                Toast.makeText(context,"电子邮箱格式输入错误，请检查",Toast.LENGTH_SHORT).show();
                return;
            }
            // The dialog is shown only after every check passes, so an early return never leaves
            // it open.
            reference.get().showDialog();
            // Arguments follow IBillModel.openBill's order: the title goes in as txt, the tax
            // number as code, and the content as kpxm.
            model.openBill(money,type,title,code,content, email,context, new GetDataCallBack() {
                // onComplete is left empty; replies here arrive through onComplete2 and failures
                // through onError.
                @Override
                public void onComplete(Respone respone) {

                }

                @Override
                public void onError(String mess) {
                    if(reference.get()!=null){
                        reference.get().showErrorMess(mess);
                        reference.get().hideDialog();
                    }
                }

                @Override
                public void onComplete2(String result) {
                    try {
                        // A reply isCodeSuccess2 refuses (it toasts the message) only hides the
                        // dialog. An exception is only printed.
                        if(JsonUtil.isCodeSuccess2(result,context)){
                            if(reference.get()!=null){
                                reference.get().openCom();
                                reference.get().hideDialog();

                            }
                        }else if(reference.get()!=null){
                            reference.get().hideDialog();
                        }


                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public void openZzbill() {
        // Same flow as openBill, with the recipient's name, phone and address also read; its
        // checks cover the recipient instead of the email address.
        if(reference.get()!=null){
            context = reference.get().getContext();
            category = reference.get().getCategory();
            money = reference.get().getAmount();
            type = reference.get().getType();
            title = reference.get().getTitle();
            code = reference.get().getTaxNum();
            email = reference.get().getEmail();
            content = reference.get().getContent();
            address = reference.get().getAddress();
            name = reference.get().getReceiveName();
            phone = reference.get().getPhone();
            if(type.equals("1")){
                if(TextUtils.isEmpty(title)){
                    Toast.makeText(context,"请输入营业执照名称",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(TextUtils.isEmpty(code)){
                    Toast.makeText(context,"请输入纳税人识别编码",Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            if(TextUtils.isEmpty(content)){
                Toast.makeText(context,"请选择发票内容",Toast.LENGTH_SHORT).show();
                return;
            }
            // Recipient name, then phone presence, then phone format via
            // ConfigureUtils.isMobileNo, each returning before the dialog is shown.
            if(TextUtils.isEmpty(name)){
                Toast.makeText(context,"请输入收件人姓名",Toast.LENGTH_SHORT).show();
                return;
            }
            if(TextUtils.isEmpty(phone)){
                Toast.makeText(context,"请输入收件人手机号",Toast.LENGTH_SHORT).show();
                return;
            }
            if(!ConfigureUtils.isMobileNo(phone)){
                Toast.makeText(context,"手机号格式输入错误，请检查",Toast.LENGTH_SHORT).show();
                return;
            }
            reference.get().showDialog();
            model.openZzBill(money,type,title,code,content,email,name,phone,address,context, new GetDataCallBack() {
                @Override
                public void onComplete(Respone respone) {

                }

                @Override
                public void onError(String mess) {
                    if(reference.get()!=null){
                        reference.get().showErrorMess(mess);
                        reference.get().hideDialog();
                    }
                }

                @Override
                public void onComplete2(String result) {
                    try {
                        // Same reply handling as openBill: success reaches openCom, a refused
                        // reply only hides the dialog.
                        if(JsonUtil.isCodeSuccess2(result,context)){
                            if(reference.get()!=null){
                                reference.get().openCom();
                                reference.get().hideDialog();

                            }
                        }else if(reference.get()!=null){
                            reference.get().hideDialog();
                        }


                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                }
            });
        }
    }

}
