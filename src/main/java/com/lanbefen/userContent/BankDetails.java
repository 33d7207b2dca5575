/*
 * Shows two bank accounts' details under a toolbar that reads the cached recharge and DMT balances
 * from AppState. onCreate fills the toolbar, sets a white title and a custom up arrow, then writes
 * fixed strings into the bound text views. The up arrow closes the screen with the enter and exit
 * animations.
 */
package com.lanbefen.userContent;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import in.wellazo.R;
import in.wellazo.databinding.ActivityBankDetailsBinding;

public class BankDetails extends AppCompatActivity {
    ActivityBankDetailsBinding binding;
    TextView toolbarBalance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_details);
        binding= DataBindingUtil.setContentView(this,R.layout.activity_bank_details);
        toolbarBalance=findViewById(R.id.txtToolbarBalance);
        // Formats each balance to two decimals in the default locale, with recharge and DMT on
        // separate lines, so a recharge balance of 1234.5 shows as 1234.50 on the first line.
        toolbarBalance.setText("₹ "+ String.format("%.2f",AppState.rechargeBalance)+" :  RCH\n₹ "+String.format("%.2f",AppState.dmrBalance)+" : DMT");
        Toolbar toolbar =  findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Bank Details");

        SpannableString s = new SpannableString("Bank Details");
        // The span end of 12 is the length of "Bank Details"; if the title text changes, this end
        // has to change with it or setSpan throws.
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(s);

        Drawable drawable= getResources().getDrawable(R.mipmap.ic_arroww);
        getSupportActionBar().setHomeAsUpIndicator(drawable);

        TextView txtToolbarTitle= findViewById(R.id.txtHeader);
        txtToolbarTitle.setText("Bank Details");

        binding.txtAccountNumber1.setText("0000 0000 0000");
        binding.txtAccountNumber2.setText("0000 0000 0000");
        binding.txtBankName1.setText("ICICI");
        binding.txtBankName2.setText("AXIS BANK");
        binding.txtBranch1.setText("PUNE");
        binding.txtBranch2.setText("PUNE");
        binding.txtAccountType1.setText("Current");
        binding.txtAccountType2.setText("Saving");
        binding.txtIfsc1.setText("ICIC0000001");
        binding.txtIfsc2.setText("AXIS0000001");


    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The up arrow acts like Back but with the app's own transition, and the item still goes
        // on to the superclass afterwards.
        if (id == android.R.id.home) {
            super.onBackPressed();
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }

        return super.onOptionsItemSelected(item);
    }
}
