/*
 * Holds one result record in nine fields: an error text, a success flag, a token, an integer id, a
 * version string, two training counts, a disclaimer flag and a gender. Each field can be read and
 * written through a getter and setter pair. A record can be built in one step with the full
 * constructor, or built empty and filled field by field. toString prints every field for logging.
 */
package com.telbelia.sdb.ui;

public class Result {
    /**
     * Fields are package-private, so classes in this package can read and write them without the
     * accessors.
     */
    String errorMemo;
    boolean result;
    String token;
    int ptpId;
    String versionNumber;
    /**
     * Both training counts are stored as Strings, so callers must parse them before doing
     * arithmetic and must handle null or non-numeric text.
     */
    String freeTrainingNumber;
    String touristTrainingNumber;
    boolean disclaimer;
    String gender;
    
    public String getErrorMemo() {
        return errorMemo;
    }
    public void setErrorMemo(String errorMemo) {
        this.errorMemo = errorMemo;
    }
    public boolean isResult() {
        return result;
    }
    public void setResult(boolean result) {
        this.result = result;
    }
    public String getToken() {
        return token;
    }
    public void setToken(String token) {
        this.token = token;
    }
    public int getPtpId() {
        return ptpId;
    }
    public void setPtpId(int ptpId) {
        this.ptpId = ptpId;
    }
    public String getVersionNumber() {
        return versionNumber;
    }
    public void setVersionNumber(String versionNumber) {
        this.versionNumber = versionNumber;
    }
    public String getFreeTrainingNumber() {
        return freeTrainingNumber;
    }
    public void setFreeTrainingNumber(String freeTrainingNumber) {
        this.freeTrainingNumber = freeTrainingNumber;
    }
    public String getTouristTrainingNumber() {
        return touristTrainingNumber;
    }
    public void setTouristTrainingNumber(String touristTrainingNumber) {
        this.touristTrainingNumber = touristTrainingNumber;
    }
    public boolean isDisclaimer() {
        return disclaimer;
    }
    public void setDisclaimer(boolean disclaimer) {
        this.disclaimer = disclaimer;
    }


    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * Arguments follow field declaration order, and many of them are adjacent Strings, so swapping
     * two of them still compiles without any warning.
     */
    public Result(String errorMemo, boolean result, String token, int ptpId, String versionNumber,
                  String freeTrainingNumber, String touristTrainingNumber, boolean disclaimer, String gender) {
        this.errorMemo = errorMemo;
        this.result = result;
        this.token = token;
        this.ptpId = ptpId;
        this.versionNumber = versionNumber;
        this.freeTrainingNumber = freeTrainingNumber;
        this.touristTrainingNumber = touristTrainingNumber;
        this.disclaimer = disclaimer;
        this.gender = gender;
    }

    /**
     * Leaves every String null, both booleans false and ptpId at 0 until the setters are called.
     */
    public Result() {
    }

    @Override
    public String toString() {
        // Null fields print as the text "null", and the token is included in the output.
        return "Result [errorMemo=" + errorMemo + ", result=" + result + ", token=" + token + ", ptpId=" + ptpId
                + ", versionNumber=" + versionNumber + ", freeTrainingNumber=" + freeTrainingNumber
                + ", touristTrainingNumber=" + touristTrainingNumber + ", disclaimer=" + disclaimer + ", gender="
                + gender + "]";
    }
}
