package com.cj.base.constant;

/**
 * Login constants: the QQ and Weibo app identifiers, the Weibo OAuth redirect URL and scope, and
 * the privacy policy and user agreement pages.
 */
public interface LoginConstance {
    String QQ_API_ID = "YOUR_QQ_APP_ID";
    //微博开放平台申请的app key
    String WEIBO_API_ID = "YOUR_WEIBO_APP_KEY";
    String WEIBO_REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";
    String WEIBO_SCOPE =
            "email";
    //用户隐私规则和服务条款
    String USER_PRIVACY_POLICY = "https://oss.fitapp.example/privacyPolicy.html";

    String USER_AGREEMENT = "https://oss.fitapp.example/userAgreement.html";
}
