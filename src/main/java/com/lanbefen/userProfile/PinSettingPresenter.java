/*
 * Connects the profile screen to the PIN-setting request. updatePinSetting builds a JSON body with
 * IsActive, encrypts it with CryptoHelper and hands it to a PinUpdateRequest along with a key from
 * KeyProvider. The request reports back through the three callback methods here, which decrypt the
 * server message on success or failure and pass the outcome to the ProfileView given at
 * construction.
 */
package com.lanbefen.userProfile;

import com.lanbefen.logging.ActivityLogger;
import com.lanbefen.crypto.CryptoHelper;
import com.lanbefen.crypto.KeyProvider;
import com.lanbefen.userContent.InputValidator;
import com.lanbefen.userContent.Messages;
import com.lanbefen.userProfile.network.PinUpdateCallback;
import com.lanbefen.userProfile.network.PinUpdateRequest;

import org.json.JSONObject;

public class PinSettingPresenter implements PinUpdateCallback  {
    private ProfileView view;
    private ActivityLogger logger = new ActivityLogger();
    private InputValidator validator = new InputValidator();

    PinSettingPresenter(ProfileView view){
        this.view=view;
    }

    /**
     * isActive is sent as given; the profile screen passes 1 to turn the PIN on and 0 to turn it
     * off.
     */
    public void updatePinSetting(int isActive){
        String request="";
        CryptoHelper cryptoHelper=new CryptoHelper();
        JSONObject params= new JSONObject();
        try{
            params.put("IsActive",isActive);
            request=params.toString();
            logger.log("txnPinUpdate",request);
            request=cryptoHelper.encrypt(request);
            logger.log("txnPinUpdate",request);
            // An empty encrypted string stops the send and is reported to the view as a fetch
            // error instead.
            if (validator.isNotEmpty(request)) {
                PinUpdateRequest pinUpdateRequest =new PinUpdateRequest();
                // The callback has to be set before sending, because the response handlers call it
                // without checking for null.
                pinUpdateRequest.callback=this;
                KeyProvider keyProvider = new KeyProvider();
                String key=keyProvider.getKey();
                key=key.trim();
                pinUpdateRequest.sendPinUpdate(request,key);
            }else{
                view.showFetchError("request params");
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String message) {
        view.showMessage(message);
    }

    @Override
    public void onFailure(String message) {
        CryptoHelper cryptoHelper=new CryptoHelper();
        try {
            logger.log("UpdateTransactionPinSetting Fail",message);
            // If decrypt throws, the view shows the default message and puts the switch back.
            message = cryptoHelper.decrypt(message);
            logger.log("UpdateTransactionPinSetting Fail",message);
            view.showUpdateFailure(message);
        }catch (Exception e){
            e.printStackTrace();
            view.showUpdateFailure(Messages.defaultMessage);
        }
    }

    @Override
    public void onSuccess(String message) {
        CryptoHelper cryptoHelper=new CryptoHelper();
        try {
            logger.log("UpdateTransactionPinSetting",message);
            message = cryptoHelper.decrypt(message);
            logger.log("UpdateTransactionPinSetting",message);
            view.showUpdateSuccess(message);
        }catch (Exception e){
            e.printStackTrace();
            view.showUpdateFailure(Messages.defaultMessage);
        }
    }
}
