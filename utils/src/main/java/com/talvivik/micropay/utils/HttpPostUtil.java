/*
 * Sends a request map as a JSON POST body and returns the response text. Each call builds its own
 * client and method, and only the logger is shared.
 */
package com.talvivik.micropay.utils;

import com.google.gson.Gson;

import java.util.Map;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.RequestEntity;
import org.apache.commons.httpclient.methods.StringRequestEntity;
import org.apache.log4j.Logger;

/**
 * @ClassName: com.talvivik.micropay.utils.HttpPostUtil
 * @package:com.talvivik.micropay.utils
 */
public class HttpPostUtil {
    public static String GRCB_VESSION = "@system  示例机构融合支付平台 @version 1.0.0.1  @lastModiDate 20161109 @describe ";

    public static Logger logger = Logger.getLogger(HttpPostUtil.class);

    /**
     * @param requestMap 请求MAP
     * @param url        访问URL
     * @return 服务器应答字符串
     * @throws Exception
     */
    public static String sendJson(Map<String, Object> requestMap, String url)
            throws Exception {
        Gson gson = new Gson();
        HttpClient httpclient = new HttpClient();
        PostMethod post = new PostMethod(url);
        String info = null;
        try {
            // Gson turns the map into a JSON object, and under its default settings it leaves out
            // entries whose value is null.
            String reqmsg = gson.toJson(requestMap);
            RequestEntity entity = new StringRequestEntity(reqmsg,
                    "text/json", "utf-8");
            post.setRequestEntity(entity);
            httpclient.executeMethod(post);
            int code = post.getStatusCode();
            // Any status other than 200, including other 2xx codes, counts as failure, so the body
            // is never read in that case.
            if (code != HttpStatus.SC_OK) {
                throw new Exception("服务器应答异常");
            }
            info = post.getResponseBodyAsString();
        } catch (Exception ex) {
            // The exception is logged and then rethrown unchanged, so callers see the original
            // error, including network failures from executeMethod.
            logger.error(ex);
            throw ex;
        } finally {
            // This runs on success and failure alike, so the connection is released even when an
            // exception propagates.
            post.releaseConnection();
        }
        return info;
    }

}
