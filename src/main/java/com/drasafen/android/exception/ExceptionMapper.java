/*
 * Turns a caught exception into a fresh exception of a matching network type that carries a
 * localized, user-facing message. localize runs the input through a chain of instanceof checks
 * ordered from the narrowest subclass to the broadest, logs which type matched, and returns a new
 * instance built from the message alone. The original exception's stack trace and cause are not
 * attached. A Context supplies the string resources; without one, built-in Chinese literals are
 * used instead.
 */
package com.drasafen.android.exception;

import android.content.Context;
import android.text.TextUtils;

import com.drasafen.android.R;
import com.drasafen.android.util.LoggerUtil;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLProtocolException;

/**
 * 描述：网络异常信息汉化处理
 */
public final class ExceptionMapper {

    /**
     * 描述：对非预期异常数据处理 ，统一将异常信息转换为中文提示
     */
    public static Exception localize(Context context, Exception e, String message) {
    	
        // An empty message is replaced with the unknown-exception string only when a Context is
        // present. With a null Context the message stays as passed.
        if (TextUtils.isEmpty(message) && context != null) {// 请求异常
            message = context.getResources().getString(R.string.exception_unknow_exception);
        }

        // A null exception yields a plain Exception carrying the message.
        if (e == null) {
            return new Exception(message);
        }

        
        // The order of checks matters. ConnectException and NoRouteToHostException extend
        // SocketException, SocketTimeoutException extends InterruptedIOException, and the two SSL
        // subtypes extend SSLException. All of them extend IOException, so moving a broader check
        // up would swallow the narrower ones.
        if (e instanceof ConnectException) {
        	
        	LoggerUtil.e(" Exception = >> e instanceof ConnectException");
        	
        	String msg="无法连接远程地址与端口";
        	if(context!=null){
				msg=context.getResources().getString(R.string.exception_noroutetohost_exception);
			}
            return new ConnectException(msg);
        }
        
        
        if (e instanceof UnknownHostException) {//域名解析失败
        	LoggerUtil.e(" Exception = >> e instanceof UnknownHostException");
        	 String msg="域名解析失败";
        	 if(context!=null){			 
				 msg=context.getResources().getString(R.string.exception_unknownhost_exception);
			 }
             return new UnknownHostException(msg);
        }
        
         
        // For example, a SocketTimeoutException matches here and never reaches the
        // InterruptedIOException check below.
        if (e instanceof SocketTimeoutException) { //Socket链接超时
        	LoggerUtil.e(" Exception = >> e instanceof SocketTimeoutException");
        	String msg="连接建立超时";
       	    if(context!=null){			 
				msg= context.getResources().getString(R.string.exception_sockettimeout_exception);
			 }
            return new SocketTimeoutException(msg);
        }

		if (e instanceof NoRouteToHostException) {
			LoggerUtil.e(" Exception = >> e instanceof NoRouteToHostException");
			String msg="无法连接远程地址与端口";
       	    if(context!=null){			 
				msg=context.getResources().getString(R.string.exception_noroutetohost_exception);
			 }
			return new NoRouteToHostException(msg);

		}
		// An SSLHandshakeException stops here, before the general SSLException branch.
		if(e instanceof SSLHandshakeException){
			LoggerUtil.e(" Exception = >> e instanceof SSLHandshakeException");
			String msg="SSL/TLS 握手失败";
		    if(context!=null){			 
				msg=context.getResources().getString(R.string.exception_ssl_handshake_exception);
			}
			return new SSLHandshakeException(msg);
		}
		
		
		if(e instanceof SSLProtocolException){
			LoggerUtil.e(" Exception = >> e instanceof SSLProtocolException");
			String msg="SSL 协议异常";
		    if(context!=null){			 
				msg=context.getResources().getString(R.string.exception_ssl_protocol_exception);
			}
			return new SSLProtocolException(msg);
		}
		
		if(e instanceof SSLException){
			LoggerUtil.e(" Exception = >> e instanceof SSLException");
			String msg="SSL 失败";
		    if(context!=null){			 
			    msg=context.getResources().getString(R.string.exception_ssl_exception);
			}
		   return new SSLException(msg);
		}

        if (e instanceof InterruptedIOException) {
        	LoggerUtil.e(" Exception = >> e instanceof InterruptedIOException");
        	String msg="IO 中断/失败";
  		    if(context!=null){			 
			    msg=context.getResources().getString(R.string.exception_interrupted_io_exception);
			}
  		   return new InterruptedIOException(msg);
        }

       
		if (e instanceof SocketException) {
			LoggerUtil.e(" Exception = >> e instanceof SocketException");
			String msg="连接被服务器异常结束";
			if(context!=null){			 
			    msg=context.getResources().getString(R.string.exception_socket_exception);
			}
		   return new SocketException(msg);
		}
		// Takes plain IOException and any IOException subtype not matched by the checks above.
		if (e instanceof IOException) {
			LoggerUtil.e(" Exception = >> e instanceof IOException");
			String msg="请求被终止/取消";
		    if(context!=null){			 
			    msg=context.getResources().getString(R.string.exception_io_exception);
		    }
		    return new IOException(msg);
		}
		// A non-IO exception loses its type and gets the caller's message, or the
		// unknown-exception text substituted at the top.
		return new Exception(message);
    }



}
