/*
 * Length checks on strings, each built on isNotEmpty, so null or empty input returns false rather
 * than throwing.
 */
package com.lanbefen.userContent;

public class InputValidator {
    public InputValidator(){};

    /**
     * True only for a non-null string of at least one character; a single space counts as not
     * empty, since nothing is trimmed.
     */
    public boolean isNotEmpty(String value){
        if(value == null){
            return false;
        }else if(value.equals("")){
            return false;
        }else if(value.isEmpty()){
            return false;
        }else if(value.length()>0){
            return true;
        }
        return false;
    }

    /**
     * Lower bound only: "abc" fails, while "abcd" and anything longer passes.
     */
    public boolean isAtLeastFourChars(String value){
        if(!isNotEmpty(value)){
            return false;
        }else if(value.length()>=4){
            return true;
        }
    return false;    
    }
    
     public boolean isAtLeastNineChars(String value){
        if(!isNotEmpty(value)){
            return false;
        }else if(value.length()>=9){
            return true;
        }
    return false;    
    }
    
    public boolean isTenChars(String value){
        if(!isNotEmpty(value)){
            return false;
        }else if(value.length() == 10){
            return true;
        }
    return false;    
    }

    public boolean isSixChars(String value){
        if(!isNotEmpty(value)){
            return false;
        }else if(value.length() == 6){
            return true;
        }
    return false;    
    }
    
}
