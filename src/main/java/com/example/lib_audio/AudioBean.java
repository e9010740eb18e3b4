/*
 * Plain mutable holder for two strings, a voice-gender choice and a sentence, with no logic.
 */
package com.example.lib_audio;

public class AudioBean {

    private String genderVoice;
    private String sentence;

    public String getGenderVoice() {
        return genderVoice;
    }

    public void setGenderVoice(String genderVoice) {
        this.genderVoice = genderVoice;
    }

    public String getSentence() {
        return sentence;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }
}
