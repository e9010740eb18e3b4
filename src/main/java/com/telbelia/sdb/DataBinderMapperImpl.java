package com.telbelia.sdb;
import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

/**
 * Maps layouts to small internal ids through the lookup table below and the constants that follow.
 * The ids are plain ints, so a wrong or reused value silently points at another layout instead of
 * failing.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The initial capacity of 220 equals the number of layout constants, so filling the table with
     * one entry per layout needs no regrowth. SparseIntArray grows by itself, so a larger count
     * still works, only with extra copying. The table is static and shared by every instance of
     * this mapper.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(220);
    /**
     * The ids run densely from 1 to 220 with no gaps or repeats, and each constant must stay
     * unique. Numbering starts at 1 because SparseIntArray.get returns 0 for a key it does not
     * hold. This keeps "not in the table" apart from every real id. Giving any layout the id 0
     * would make it look absent.
     */
    private static final int LAYOUT_ABOUTAPPLAYOUT = 1;
    private static final int LAYOUT_ACCOUNTSECURITYLAYOUT = 2;
    private static final int LAYOUT_ACTIONDETAILLAYOUT = 3;
    private static final int LAYOUT_ACTIONLAYOUT = 4;
    private static final int LAYOUT_ACTIONSEARCHLAYOUT = 5;
    private static final int LAYOUT_ACTIONVIDEOLAYOUT = 6;
    private static final int LAYOUT_ACTIONLISTNEWLAYOUT = 7;
    private static final int LAYOUT_ACTIONLISTNEWONLYVIDEO2LAYOUT = 8;
    private static final int LAYOUT_ACTIONLISTNEWONLYVIDEOLAYOUT = 9;
    private static final int LAYOUT_ACTIVITYADDIALOG = 10;
    private static final int LAYOUT_ACTIVITYBASICINFOSET = 11;
    private static final int LAYOUT_ACTIVITYCANCELUSER = 12;
    private static final int LAYOUT_ACTIVITYCREATECOURSEPLAN = 13;
    private static final int LAYOUT_ACTIVITYCREATESCHEDULEPLAN = 14;
    private static final int LAYOUT_ACTIVITYCREATESPORTPLAN = 15;
    private static final int LAYOUT_ACTIVITYCUSTOMACTION = 16;
    private static final int LAYOUT_ACTIVITYDIARYLAYOUT = 17;
    private static final int LAYOUT_ACTIVITYFEEDBACKDETAILS = 18;
    private static final int LAYOUT_ACTIVITYFITNESSCREATECUSTOMACTION = 19;
    private static final int LAYOUT_ACTIVITYFITNESSCREATECUSTOMACTIONV2 = 20;
    private static final int LAYOUT_ACTIVITYFITNESSPLANCREATE = 21;
    private static final int LAYOUT_ACTIVITYFITNESSPLANEDITOR = 22;
    private static final int LAYOUT_ACTIVITYFITNESSSTATISTICS = 23;
    private static final int LAYOUT_ACTIVITYFITNESSTRAINING = 24;
    private static final int LAYOUT_ACTIVITYNEWREFERRALPROGRAMSTATISTICS = 25;
    private static final int LAYOUT_ACTIVITYNEWYEAR = 26;
    private static final int LAYOUT_ACTIVITYNEWYEARRULE = 27;
    private static final int LAYOUT_ACTIVITYSCHEDULEDETAILS = 28;
    private static final int LAYOUT_ACTIVITYSCHEDULEDETAILSNEW = 29;
    private static final int LAYOUT_ACTIVITYSCHEDULEPLANNOTE = 30;
    private static final int LAYOUT_ACTIVITYSCHEDULEQUESTION = 31;
    private static final int LAYOUT_ACTIVITYSCHEDULESTATISTICS = 32;
    private static final int LAYOUT_ACTIVITYSCHEDULETRAINING = 33;
    private static final int LAYOUT_ACTIVITYSCHEDULETRAININGNEW = 34;
    private static final int LAYOUT_ACTIVITYSCHEDULEWARMUPEDITOR = 35;
    private static final int LAYOUT_ACTIVITYSEARCH = 36;
    private static final int LAYOUT_ACTIVITYSEARCHCOURSEPLAN = 37;
    private static final int LAYOUT_ACTIVITYSEARCHDEVICE = 38;
    private static final int LAYOUT_ACTIVITYSELECTTRAININGDAY = 39;
    private static final int LAYOUT_ACTIVITYSPORTDETAILS = 40;
    private static final int LAYOUT_ACTIVITYSPORTRUNNING = 41;
    private static final int LAYOUT_ACTIVITYSPORTSTATISTICS = 42;
    private static final int LAYOUT_ACTIVITYTESTLINE = 43;
    private static final int LAYOUT_ACTIVITYTRAINNEWSTATISTICS = 44;
    private static final int LAYOUT_ACTIVITYUNBINDDEVICE = 45;
    private static final int LAYOUT_ACTIVITYVIDEOFULLSCREEN2 = 46;
    private static final int LAYOUT_ACTIVITYWALLET = 47;
    private static final int LAYOUT_ACTIVITYWALLETDETAILS = 48;
    private static final int LAYOUT_ACTIVITYWALLETNEW = 49;
    private static final int LAYOUT_ACTIVITYWEIGHTDETAILS = 50;
    private static final int LAYOUT_ADDDEVICELAYOUT = 51;
    private static final int LAYOUT_ALIBACTIONITEMCOMBINATIONLAYOUT = 52;
    private static final int LAYOUT_ALIBACTIONITEMLAYOUT = 53;
    private static final int LAYOUT_ALIBACTIONITEMRYLAYOUT = 54;
    private static final int LAYOUT_ALIBACTIONITEMTITLELAYOUT = 55;
    private static final int LAYOUT_ALIBPOSITIONITEMLAYOUT = 56;
    private static final int LAYOUT_ALLRANKLAYOUT = 57;
    private static final int LAYOUT_APPINCLUDETITLE = 58;
    private static final int LAYOUT_BALANCEDEVICEDETAIL = 59;
    private static final int LAYOUT_BICYCLEALLLAYOUT = 60;
    private static final int LAYOUT_BICYCLESTATICSLAYOUT = 61;
    private static final int LAYOUT_CHOOSEPHONECODELAYOUT = 62;
    private static final int LAYOUT_COMMONSTATUSBAR = 63;
    private static final int LAYOUT_COMMONSTATUSIMGBAR = 64;
    private static final int LAYOUT_DEVICETEMPLAYOUT = 65;
    private static final int LAYOUT_DEVICESLAYOUT = 66;
    private static final int LAYOUT_DIALOGSTATISTICSCALENDARLAYOUT = 67;
    private static final int LAYOUT_DIALOGSTATISTICSCALENDARLAYOUT2 = 68;
    private static final int LAYOUT_DOWNLOADLAYOUT = 69;
    private static final int LAYOUT_DRINKEDITLAYOUT = 70;
    private static final int LAYOUT_DRINKREMINDSITEM = 71;
    private static final int LAYOUT_DRINKTYPEITEM = 72;
    private static final int LAYOUT_DUMBBELLBINDMAINLAYOUT = 73;
    private static final int LAYOUT_DUMBBELLCONNECTLAYOUT = 74;
    private static final int LAYOUT_DUMBBELLLAYOUT = 75;
    private static final int LAYOUT_DUMBBELLMAINLAYOUT = 76;
    private static final int LAYOUT_DUMBBELLSTATISTICSPIECHARTCUSTOMLAYOUT = 77;
    private static final int LAYOUT_DUMBBELLSTATISTICSPIECHARTLAYOUT = 78;
    private static final int LAYOUT_FANSLAYOUT = 79;
    private static final int LAYOUT_FINDPEOPLELAYOUT = 80;
    private static final int LAYOUT_FOLLOWITEMLAYOUT = 81;
    private static final int LAYOUT_FOLLOWLAYOUT = 82;
    private static final int LAYOUT_FOLLOWLISTLAYOUT = 83;
    private static final int LAYOUT_FOLLOWSREACHLAYOUT = 84;
    private static final int LAYOUT_FRAGMENTCOURSEMAINNEW = 85;
    private static final int LAYOUT_FRAGMENTCURRICULUM = 86;
    private static final int LAYOUT_FRAGMENTHOMEMAIN = 87;
    private static final int LAYOUT_FRAGMENTHOMEPAGE = 88;
    private static final int LAYOUT_FRAGMENTMESSAGES = 89;
    private static final int LAYOUT_FRAGMENTMINENEW = 90;
    private static final int LAYOUT_FRAGMENTMINENEWTWO = 91;
    private static final int LAYOUT_FRAGMENTPLAN = 92;
    private static final int LAYOUT_FRAGMENTSTATISTICSHOME = 93;
    private static final int LAYOUT_HAPPYHTMLACTIVITYLAYOUT = 94;
    private static final int LAYOUT_HEADERBICYCLE = 95;
    private static final int LAYOUT_HEADERROPESTATICDAYWEEKMONTH = 96;
    private static final int LAYOUT_HEADERROPESUMLAYOUT = 97;
    private static final int LAYOUT_HEADERSTATICALLSUM = 98;
    private static final int LAYOUT_HEADERSTATICDUMBELL = 99;
    private static final int LAYOUT_HEADERSTATICWALK = 100;
    private static final int LAYOUT_HEADERSTATICWALKTOTAL = 101;
    private static final int LAYOUT_HEADERSTATICSALL = 102;
    private static final int LAYOUT_HEADERSTATICTICINCLUDE = 103;
    private static final int LAYOUT_HEADERTHREECOMPARELAYOUT = 104;
    private static final int LAYOUT_HEADERTWOCOMPARELAYOUT = 105;
    private static final int LAYOUT_HELPCALLBACKLAYOUT = 106;
    private static final int LAYOUT_HTMLACTIVITYLAYOUT = 107;
    private static final int LAYOUT_HTMLACTIVITYTESTLAYOUT = 108;
    private static final int LAYOUT_HTMLDIRTYACTIVITYLAYOUT = 109;
    private static final int LAYOUT_INCLUDECOMPAREONE = 110;
    private static final int LAYOUT_INCLUDESTATICSTHREEWEIGHT = 111;
    private static final int LAYOUT_INCLUDESTATICSTIMEDATA = 112;
    private static final int LAYOUT_INTEGRALDETAILLAYOUT = 113;
    private static final int LAYOUT_INTEGRALEXCHANGEDISCOUNTGIFTSLAYOUT = 114;
    private static final int LAYOUT_INTEGRALEXCHANGEGIFTSLAYOUT = 115;
    private static final int LAYOUT_INTEGRALEXCHANGEGOODSGIFTSLAYOUT = 116;
    private static final int LAYOUT_INTEGRALMAINLAYOUT = 117;
    private static final int LAYOUT_INTEGRALMINEGIFTSLAYOUT = 118;
    private static final int LAYOUT_INTEGRALNEWMINEGIFTSLAYOUT = 119;
    private static final int LAYOUT_INTEGRALPARTITEMLAYOUT = 120;
    private static final int LAYOUT_ITEMDEVICE = 121;
    private static final int LAYOUT_ITEMDUMBBELLHOMEVP = 122;
    private static final int LAYOUT_ITEMDUMBBELLSCHEDULEACTIONLAYOUT = 123;
    private static final int LAYOUT_ITEMDUMBBELLSCHEDULEGROUPLAYOUT = 124;
    private static final int LAYOUT_ITEMDUMBBELLSTATISTICSAREA = 125;
    private static final int LAYOUT_ITEMDUMBBELLSTATISTICSCALENDARLAYOUT = 126;
    private static final int LAYOUT_ITEMDUMBBELLSTATISTICSTABLAYOUT = 127;
    private static final int LAYOUT_ITEMINTEGRALEXCHANGE = 128;
    private static final int LAYOUT_ITEMMEMBERTASKLAYOUT = 129;
    private static final int LAYOUT_ITEMMINEGIFTSLAYOUT = 130;
    private static final int LAYOUT_ITEMPLANDIRECTORY = 131;
    private static final int LAYOUT_ITEMPLANTIPS = 132;
    private static final int LAYOUT_ITEMSCHEDULEACTIONDRAG = 133;
    private static final int LAYOUT_ITEMSCHEDULECHOOSEACTIONLAYOUT = 134;
    private static final int LAYOUT_ITEMSCHEDULETRAINACTION = 135;
    private static final int LAYOUT_ITEMSCHEDULETRAINMOTION = 136;
    private static final int LAYOUT_ITEMSCHEDULEPARTICULARSVP2 = 137;
    private static final int LAYOUT_ITEMSPORTLOGSTATS = 138;
    private static final int LAYOUT_ITEMSTATICSALLSUM = 139;
    private static final int LAYOUT_ITEMSTATICSDUMBELL = 140;
    private static final int LAYOUT_ITEMSTATISTICSSPORTLAYOUT = 141;
    private static final int LAYOUT_ITEMWITHDRAWALAMOUNT = 142;
    private static final int LAYOUT_LAYOUTCONNECTDUMBELL = 143;
    private static final int LAYOUT_LAYOUTSTATISTICSFREESCORE = 144;
    private static final int LAYOUT_MEMBERDETAILLAYOUT = 145;
    private static final int LAYOUT_MEMBERDEVELOPLAYOUT = 146;
    private static final int LAYOUT_MINELAYOUT = 147;
    private static final int LAYOUT_MINELAYOUTTEXT = 148;
    private static final int LAYOUT_MODIFYMEMOLAYOUT = 149;
    private static final int LAYOUT_MYDEVICELAYOUT = 150;
    private static final int LAYOUT_NEWPWDRETRIEVE = 151;
    private static final int LAYOUT_NOTICELAYOUT = 152;
    private static final int LAYOUT_QUESTIONBUILDLAYOUT = 153;
    private static final int LAYOUT_QUESTIONNAIVESTEPONELAYOUT = 154;
    private static final int LAYOUT_QUESTIONNAIVESTEPTWOLAYOUT = 155;
    private static final int LAYOUT_RANKSTATICSLAYOUT = 156;
    private static final int LAYOUT_ROPEDETAILLAYOUT = 157;
    private static final int LAYOUT_ROPESTATICSTICDWMLAYOUT = 158;
    private static final int LAYOUT_SCANQRCPDELAYOUT = 159;
    private static final int LAYOUT_SCHEDULEPARTICULARSCURRENTLAYOUT = 160;
    private static final int LAYOUT_SCHEDULEPARTICULARSDIRECTORYLAYOUT = 161;
    private static final int LAYOUT_SCHEDULEPARTICULARSLAYOUT = 162;
    private static final int LAYOUT_SCHEDULEPARTICULARSTIPSLAYOUT = 163;
    private static final int LAYOUT_SCORETODAYINCLUE = 164;
    private static final int LAYOUT_SHAREDATALAYOUT = 165;
    private static final int LAYOUT_SHAREDUMBBELLLAYOUT = 166;
    private static final int LAYOUT_SHARELAYOUT = 167;
    private static final int LAYOUT_SHARELONGPICITEMLAYOUT = 168;
    private static final int LAYOUT_SHAREMONTHNOMALLAYOUT = 169;
    private static final int LAYOUT_SHAREMONTHWALKLAYOUT = 170;
    private static final int LAYOUT_SHARENEWDATALAYOUT = 171;
    private static final int LAYOUT_SHAREROPESTEPDATALAYOUT = 172;
    private static final int LAYOUT_SHARESTEPLAYOUT = 173;
    private static final int LAYOUT_SHARETYPE2LAYOUT = 174;
    private static final int LAYOUT_SHOWMINEBACKGOUNDLAYOUT = 175;
    private static final int LAYOUT_SPORTLOGLISTLAYOUT = 176;
    private static final int LAYOUT_SPORTMAINLAYOUT = 177;
    private static final int LAYOUT_SPORTSTATICSLAYOUT = 178;
    private static final int LAYOUT_SPORTTYPELAYOUT = 179;
    private static final int LAYOUT_STATICNEWRANKLAYOUT = 180;
    private static final int LAYOUT_STATICRANKLAYOUT = 181;
    private static final int LAYOUT_STATICISBICYCLELAYOUT = 182;
    private static final int LAYOUT_STATICISALLLAYOUT = 183;
    private static final int LAYOUT_STATICISDUMBBELLCONTAINLAYOUT = 184;
    private static final int LAYOUT_STATICISDUMBBELLLAYOUT = 185;
    private static final int LAYOUT_STATICISWORKLAYOUT = 186;
    private static final int LAYOUT_STATICSALLLAYOUT = 187;
    private static final int LAYOUT_STATICSTOTALNORMALLAYOUT = 188;
    private static final int LAYOUT_STATICTICWARKNONESUM = 189;
    private static final int LAYOUT_STATICTICWARKNONESUMNEW = 190;
    private static final int LAYOUT_STATICTICWARKSUM = 191;
    private static final int LAYOUT_STATISTSHARELAYOUT = 192;
    private static final int LAYOUT_STATISTICNEWLAYOUT = 193;
    private static final int LAYOUT_STATISTICSDUMBBELLBODYPARTSBARCHARTLAYOUT = 194;
    private static final int LAYOUT_STATISTICSDUMBBELLLINECHARTLAYOUT = 195;
    private static final int LAYOUT_STATISTICSDUMBBELLTIMEBARCHARTLAYOUT = 196;
    private static final int LAYOUT_STATISTICSFITNESSAREALAYOUT = 197;
    private static final int LAYOUT_STATISTICSLOGSTATSLAYOUT = 198;
    private static final int LAYOUT_STATISTICSTABLAYOUT = 199;
    private static final int LAYOUT_TEMPLATELAYOUT = 200;
    private static final int LAYOUT_TIPSLAYOUT = 201;
    private static final int LAYOUT_TOPICHOMELAYOUT = 202;
    private static final int LAYOUT_TWENTYONESHARELAYOUT = 203;
    private static final int LAYOUT_TWENTYSHAREDIALOG = 204;
    private static final int LAYOUT_VALENTINESDAYLAYOUT = 205;
    private static final int LAYOUT_WALLETCONTENTCASHLAYOUT = 206;
    private static final int LAYOUT_WALLETCONTENTGIFTMONEYLAYOUT = 207;
    private static final int LAYOUT_WALLETHEADCASHLAYOUT = 208;
    private static final int LAYOUT_WALLETHEADGIFTMONEYLAYOUT = 209;
    private static final int LAYOUT_WATERCHOOSEDIALOG = 210;
    private static final int LAYOUT_WATERCHOOSEIMPLETEDIALOG = 211;
    private static final int LAYOUT_WATERDRINKREMINDLAYOUT = 212;
    private static final int LAYOUT_WATERMAINLAYOUT = 213;
    private static final int LAYOUT_WATERREMINDTIME = 214;
    private static final int LAYOUT_WATERREMINDSITEM = 215;
    private static final int LAYOUT_WATERREMINDSLAYOUT = 216;
    private static final int LAYOUT_WECHATBINDOTHERSITUATION1 = 217;
    private static final int LAYOUT_WEIGHTDATADETAILLAYOUT = 218;
    private static final int LAYOUT_WEIGHTDETAILITEM = 219;
    /**
     * Highest id. It must match the capacity above and the count of constants. Adding a layout
     * means taking the next free number, here 221, and raising the capacity with it. Renumbering
     * existing constants changes which layout every stored id refers to.
     */
    private static final int LAYOUT_WEIGHTMAINLAYOUT = 220;
}
