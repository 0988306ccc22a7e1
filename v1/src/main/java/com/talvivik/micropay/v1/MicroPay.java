/*
 * Validates a payment or refund request map, posts it as JSON to a URL fixed at construction, and
 * parses the JSON reply into a map. pay and refund share that url and differ only in which
 * CommUtil check they run.
 */
package com.talvivik.micropay.v1;

import com.google.gson.Gson;
import com.talvivik.micropay.utils.CommUtil;
import com.talvivik.micropay.utils.HttpPostUtil;
import com.talvivik.micropay.utils.RegExpValidatorUtils;

import java.util.Map;

import org.apache.log4j.Logger;

public class MicroPay {

	public static String GRCB_VESSION="@system  示例金融机构聚合收款平台 @version 1.0.0.2  @lastModiDate 20161109 @describe " ;
	Logger logger=Logger.getLogger(MicroPay.class);
	private  String url ;

	
	/**
	 * url is stored only if RegExpValidatorUtils.IsUrl accepts it; otherwise the constructor logs
	 * and throws.
	 */
	public MicroPay (String url) throws Exception{
		if(!RegExpValidatorUtils.IsUrl(url)){
			logger.error("非法url"+url);
			throw new Exception("非法url"+url);
		}
		this.url=url;
	}

	public   Map<String,Object> pay(Map<String,Object> requestMap) throws  Exception{
		Gson gson = new Gson();
		String reponseMsg="";
		try {
			String checkMsg=CommUtil.checkOderMap(requestMap);
			// A non-empty check message means validation failed; it becomes the exception text and
			// nothing is sent.
			if(!CommUtil.isEmpty(checkMsg)){
				throw new Exception(checkMsg);
			}

			reponseMsg=HttpPostUtil.sendJson (requestMap,url);
			// Gson targets the raw Map class, so the result is an unchecked conversion.
			return gson.fromJson(reponseMsg, Map.class);
		} catch (Exception e) {
			// Validation and HTTP failures alike are logged, then rethrown unchanged.
			logger.error(e);
			throw e;
		}
	}
	

	public   Map<String,Object> refund(Map<String,Object> requestMap) throws  Exception{
		Gson gson = new Gson();
		String reponseMsg="";
		try {
			// Same flow as pay, but with the refund field check.
			String checkMsg=CommUtil.checkReFundMap(requestMap);
			if(!CommUtil.isEmpty(checkMsg)){
				throw new Exception(checkMsg);
			}

			reponseMsg=HttpPostUtil.sendJson (requestMap,url);
			return gson.fromJson(reponseMsg, Map.class);
		} catch (Exception e) {
			logger.error(e);
			throw e;
		}
	}
	
}
