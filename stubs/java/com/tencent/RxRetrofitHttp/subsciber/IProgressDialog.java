// Stand-in for the HTTP client library's progress-dialog provider (ProgressDialogCallBack shows its dialog).
package com.tencent.RxRetrofitHttp.subsciber;

import android.app.Dialog;

public interface IProgressDialog {
    Dialog getDialog();
}
