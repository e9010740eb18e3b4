/*
 * Bundles everything the server returns on a first login: lists of action standards, actions,
 * action-muscle links, dictionary entries, muscles, videos, audio, difficulty levels, algorithms
 * and countries, each with its own version-state string beside it, plus an overall version number.
 * Most fields are public and also have getters and setters, so they can be read either way. Only
 * algorithms and algorithmVersionState are private and reachable solely through their accessors.
 * Nothing is computed here, and the getters return the stored references as they are.
 */
package com.cj.base.bean.update;

import com.cj.base.bean.db.I18nCountry;
import com.cj.base.bean.trainPlan.Act;
import com.cj.base.bean.trainPlan.ActStandard;
import com.cj.base.bean.trainPlan.Audio;
import com.cj.base.bean.trainPlan.DataDictionary;
import com.cj.base.bean.trainPlan.Muscle;
import com.cj.base.bean.trainPlan.MuscleAct;
import com.cj.base.bean.trainPlan.Video;

import java.util.List;

/**
 * 首次登录拉取所有的数据返回的实体类
 */
public class FirstRegistUpdate {
    
    /** 动作标准 */
    public List<ActStandard> actStandard ;

    /** 动作 */
    public List<Act> act ;

    /**动作对应肌肉 */
    public List<MuscleAct> muscleAct ;

    /** 词典 */
    public List<DataDictionary> dataDictionary ;

    /** 肌肉 */
    public List<Muscle> muscle ;

    /** 版本号 */
    public String versionNumber ;

    /** 视频 */
    public List<Video> video ;

    /** 音频 */
    public List<Audio> audio ;

    /** 难度等级 */
    public List<DifficultyLevel> difficultyLevel ;

    /** 动作肌肉版本号 */
    public String  actMuscleVersionState;

    /** 动作版本号 */
    public String actVersionState;

    /** 动作标准版本号 */
    public String actStandardVersionState ;

    /** 肌肉版本号 */
    public String muscleVersionState ;

    /** 词典版本号 */
    public String dictionaryVersionState ;

    /** 视频版本号 */
    public String videoVersionState ;

    /** 音频版本号 */
    public String audioVersionState ;

    /** 难度等级版本号 */
    public String diffLevelVersionState ;

    /**
     * Country list for internationalised data; its version string is i18nCountryVersionState,
     * declared further down.
     */
    public List<I18nCountry> i18nCountries;

    /**
     * The accessors appear before their field here; algorithms is declared just below and stays
     * null until it is set.
     */
    public List<Algorithms> getAlgorithms() {
        return algorithms;
    }

    public void setAlgorithms(List<Algorithms> algorithms) {
        this.algorithms = algorithms;
    }

    /**
     * Private, unlike most fields of this class, so code outside must use getAlgorithms and
     * setAlgorithms.
     */
    private List<Algorithms> algorithms;//算法

    public String getAlgorithmVersionState() {
        return algorithmVersionState;
    }

    public void setAlgorithmVersionState(String algorithmVersionState) {
        this.algorithmVersionState = algorithmVersionState;
    }

    /**
     * Version string paired with the algorithms list, and private like it.
     */
    private String algorithmVersionState;//算法版本号

    public String getI18nCountryVersionState() {
        return i18nCountryVersionState;
    }

    public void setI18nCountryVersionState(String i18nCountryVersionState) {
        this.i18nCountryVersionState = i18nCountryVersionState;
    }

    /**
     * Public like the other version strings, so it can be set directly as well as through the
     * setter above.
     */
    public String i18nCountryVersionState;//国际化版本号

    public List<I18nCountry> getI18nCountries() {
        return i18nCountries;
    }

    public void setI18nCountries(List<I18nCountry> i18nCountries) {
        this.i18nCountries = i18nCountries;
    }

    /**
     * Returns the list that was stored, not a copy, so changing that list changes this object's
     * content.
     */
    public List<ActStandard> getActStandard() {
        return actStandard;
    }

    public void setActStandard(List<ActStandard> actStandard) {
        this.actStandard = actStandard;
    }

    public List<Act> getAct() {
        return act;
    }

    public void setAct(List<Act> act) {
        this.act = act;
    }

    public List<MuscleAct> getMuscleAct() {
        return muscleAct;
    }

    public void setMuscleAct(List<MuscleAct> muscleAct) {
        this.muscleAct = muscleAct;
    }

    public List<DataDictionary> getDataDictionary() {
        return dataDictionary;
    }

    public void setDataDictionary(List<DataDictionary> dataDictionary) {
        this.dataDictionary = dataDictionary;
    }

    public List<Muscle> getMuscle() {
        return muscle;
    }

    public void setMuscle(List<Muscle> muscle) {
        this.muscle = muscle;
    }

    /**
     * Overall version number, kept apart from the per-table version strings below.
     */
    public String getVersionNumber() {
        return versionNumber;
    }

    public void setVersionNumber(String versionNumber) {
        this.versionNumber = versionNumber;
    }

    public List<Video> getVideo() {
        return video;
    }

    public void setVideo(List<Video> video) {
        this.video = video;
    }

    public List<Audio> getAudio() {
        return audio;
    }

    public void setAudio(List<Audio> audio) {
        this.audio = audio;
    }

    /**
     * Returns DifficultyLevel entries from this package, whose toObject gives each entry's stored
     * fields in positional order.
     */
    public List<DifficultyLevel> getDifficultyLevel() {
        return difficultyLevel;
    }

    public void setDifficultyLevel(List<DifficultyLevel> difficultyLevel) {
        this.difficultyLevel = difficultyLevel;
    }

    /**
     * The version-state getters and setters below mirror the public fields one to one without any
     * parsing, so every version value stays a String.
     */
    public String getActMuscleVersionState() {
        return actMuscleVersionState;
    }

    public void setActMuscleVersionState(String actMuscleVersionState) {
        this.actMuscleVersionState = actMuscleVersionState;
    }

    public String getActVersionState() {
        return actVersionState;
    }

    public void setActVersionState(String actVersionState) {
        this.actVersionState = actVersionState;
    }

    public String getActStandardVersionState() {
        return actStandardVersionState;
    }

    public void setActStandardVersionState(String actStandardVersionState) {
        this.actStandardVersionState = actStandardVersionState;
    }

    public String getMuscleVersionState() {
        return muscleVersionState;
    }

    public void setMuscleVersionState(String muscleVersionState) {
        this.muscleVersionState = muscleVersionState;
    }

    public String getDictionaryVersionState() {
        return dictionaryVersionState;
    }

    public void setDictionaryVersionState(String dictionaryVersionState) {
        this.dictionaryVersionState = dictionaryVersionState;
    }

    public String getVideoVersionState() {
        return videoVersionState;
    }

    public void setVideoVersionState(String videoVersionState) {
        this.videoVersionState = videoVersionState;
    }

    public String getAudioVersionState() {
        return audioVersionState;
    }

    public void setAudioVersionState(String audioVersionState) {
        this.audioVersionState = audioVersionState;
    }

    public String getDiffLevelVersionState() {
        return diffLevelVersionState;
    }

    public void setDiffLevelVersionState(String diffLevelVersionState) {
        this.diffLevelVersionState = diffLevelVersionState;
    }

    /**
     * Lists print through their own toString, and version strings appear in single quotes; a null
     * field prints as null.
     */
    @Override
    public String toString() {
        return "FirstRegistUpdate{" +
                "actStandard=" + actStandard +
                ", act=" + act +
                ", muscleAct=" + muscleAct +
                ", dataDictionary=" + dataDictionary +
                ", muscle=" + muscle +
                ", versionNumber='" + versionNumber + '\'' +
                ", video=" + video +
                ", audio=" + audio +
                ", difficultyLevel=" + difficultyLevel +
                ", actMuscleVersionState='" + actMuscleVersionState + '\'' +
                ", actVersionState='" + actVersionState + '\'' +
                ", actStandardVersionState='" + actStandardVersionState + '\'' +
                ", muscleVersionState='" + muscleVersionState + '\'' +
                ", dictionaryVersionState='" + dictionaryVersionState + '\'' +
                ", videoVersionState='" + videoVersionState + '\'' +
                ", audioVersionState='" + audioVersionState + '\'' +
                ", diffLevelVersionState='" + diffLevelVersionState + '\'' +
                ", i18nCountries=" + i18nCountries +
                '}';
    }
}
