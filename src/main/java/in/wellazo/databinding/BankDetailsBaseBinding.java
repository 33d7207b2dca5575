/*
 * Holds the account, type, bank, branch and IFSC text views of two accounts, each as a public
 * final field. A subclass passes eleven views by position. The constructor keeps ten of them under
 * renamed fields and drops the image view, so the argument order must match the order the subclass
 * uses.
 */
package in.wellazo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Stand-in for the data binding compiler's base class of activity_bank_details: the two accounts'
 * texts, under the names BankDetails reads. ActivityBankDetailsBinding passes the views by
 * position, each field of account 1 followed by its account 2 counterpart; the logo is not read
 * and not kept.
 */
public abstract class BankDetailsBaseBinding extends ViewDataBinding {

    public final android.widget.TextView txtAccountNumber1;
    public final android.widget.TextView txtAccountNumber2;
    public final android.widget.TextView txtAccountType1;
    public final android.widget.TextView txtAccountType2;
    public final android.widget.TextView txtBankName1;
    public final android.widget.TextView txtBankName2;
    public final android.widget.TextView txtBranch1;
    public final android.widget.TextView txtBranch2;
    public final android.widget.TextView txtIfsc1;
    public final android.widget.TextView txtIfsc2;

    /**
     * All ten text parameters share one type, so swapping two still compiles but silently puts one
     * account's view in the other's field.
     */
    protected BankDetailsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgLoginLogo
        , android.widget.TextView txtAccountNo1
        , android.widget.TextView txtAccountNo2
        , android.widget.TextView txtAccountType1
        , android.widget.TextView txtAccountType2
        , android.widget.TextView txtBankName1
        , android.widget.TextView txtBankName2
        , android.widget.TextView txtBranchName1
        , android.widget.TextView txtBranchName2
        , android.widget.TextView txtIFSCode1
        , android.widget.TextView txtIFSCode2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Field names differ from parameter names, so callers read txtAccountNumber1, not
        // txtAccountNo1. The same applies to the branch and IFSC fields.
        this.txtAccountNumber1 = txtAccountNo1;
        this.txtAccountNumber2 = txtAccountNo2;
        this.txtAccountType1 = txtAccountType1;
        this.txtAccountType2 = txtAccountType2;
        this.txtBankName1 = txtBankName1;
        this.txtBankName2 = txtBankName2;
        this.txtBranch1 = txtBranchName1;
        this.txtBranch2 = txtBranchName2;
        this.txtIfsc1 = txtIFSCode1;
        this.txtIfsc2 = txtIFSCode2;
    }
}
