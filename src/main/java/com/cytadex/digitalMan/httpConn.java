/*
 * Client-side HTTP calls for a chat and avatar app: it streams chat answers from a chat service,
 * uploads recorded audio for speech recognition, sends a WebRTC offer, and posts text and status
 * queries to a session server. Plain calls go through HttpURLConnection. Audio uploads instead
 * write a multipart HTTP request by hand over a raw or TLS socket and scan the reply for a JSON
 * object. Streamed replies are parsed as server-sent events: each answer fragment goes to a
 * contentCb as it arrives, and the final answer and follow-up suggestions are returned when the
 * stream ends. The chat id of the latest streamed answer is kept on the instance so a later cancel
 * can name it. The request methods catch and print their own exceptions and report failure as
 * null, false, -1 or only a log line.
 */
package com.cytadex.digitalMan;

import android.os.SystemClock;
import android.util.Log;

import com.cytadex.digitalMan2.httpPost;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.Socket;
import java.net.URL;
import java.net.URLConnection;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import org.json.JSONArray;
import org.json.JSONObject;

public class httpConn 
{
    private static final String TAG = "webrtc";
    // the chat id of the last streamed answer, which a cancel names
    private volatile String chatId = null;

    // a port is given when a ':' follows the scheme's "://"; a bare host gets the service's default port
    private static boolean hasPort(String url)
    {
        return url.replaceFirst("^\\w+://", "").contains(":");
    }

    /**
     * Closes a socket on an error path without letting a close failure escape; null means no
     * socket was made yet.
     */
    private static void closeSocket(Socket s)
    {
        if(s == null)
            return;
        try
        {
            s.close();
        }
        catch (IOException e)
        {
        }
    }

    public String getCozeId(String mUrl)
    {
        String mCozeId = null;

        try
        {
            String urlSproc = "";
            if(hasPort(mUrl))
                urlSproc = mUrl +"/meta/api/getAuthToken";
            else
                urlSproc = mUrl +":6767/meta/api/getAuthToken";

            URL url = new URL(urlSproc);
            URLConnection ucon = url.openConnection();
            ucon.setRequestProperty("accept","*/*");
            ucon.setRequestProperty("connection","Keep-Alive");
            ucon.setRequestProperty("user-agent","Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1;SV1)");
            ucon.connect();

            BufferedReader reader = new BufferedReader(new InputStreamReader(ucon.getInputStream()));
            mCozeId = "";
            String line = "";
            while(( line = reader.readLine()) != null)
            {
                mCozeId += line;
            }
            reader.close();
        } 
        catch (Exception e)
        {
            mCozeId = null;
            e.printStackTrace();
        }

        return mCozeId;
    }

    /**
     * Asks the chat service to stop the current answer by posting the remembered chatId and the
     * conversation id to chatUrl plus "/cancel". Nothing is sent, and false is returned, until a
     * stream has set chatId, or when the token or conversation id is null. True means the service
     * answered 200.
     */
    public boolean cozeCancleChat(String Authorization,String bot_id,String chatUrl,String conversation_id)
    {
        boolean resp = false;

        if(chatId == null || Authorization == null || conversation_id == null)
            return resp;
        try
        {
            JSONObject obj = new JSONObject();
            obj.put("chat_id", chatId);
            obj.put("conversation_id", conversation_id);
            String param = obj.toString();

            String chatUrl2 = chatUrl +"/cancel";


            byte[] byteData = param.getBytes();
            URL url = new URL(chatUrl2);
            HttpURLConnection con = (HttpURLConnection) url.openConnection();
            con.setConnectTimeout(10*1000);
            con.setDoOutput(true);
            con.setDoInput(true);
            con.setUseCaches(false);
            con.setRequestMethod("POST");
            con.setRequestProperty("Content-length", ""+ byteData.length);
            con.setRequestProperty("Content-Type", "application/json");
            con.setRequestProperty("Connection", "Keep-Alive"); 
            con.setRequestProperty("Accept", "*/*"); 
            con.setRequestProperty("Authorization", Authorization);
            // These four names are sent as ordinary request headers, the same as in cozeRequest.
            con.setRequestProperty("cache", "no-cache");
            con.setRequestProperty("credentials", "same-origin");
            con.setRequestProperty("redirect", "follow");
            con.setRequestProperty("referrerPolicy", "no-referrer");

            OutputStream outStream = con.getOutputStream();
            outStream.write(byteData);
            outStream.close(); 

            // A non-200 code is only logged, and false is returned.
            if(200 == con.getResponseCode())
            {
                resp = true;
            }
            else
            {
                Log.i(TAG,"post data fail,err code:" + con.getResponseCode());
            }
        } 
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return resp;
    }
    /**
     * Sends one user message as a streamed chat request and blocks until the stream ends. Each
     * answer fragment goes to mCb as it arrives. follow_up is cleared and refilled with suggested
     * questions. The return value is the last complete answer. It is null on a non-200 status, on
     * a failure, or when no answer longer than one character arrived.
     */
    public String cozeRequest(String rqst,String Authorization,String bot_id,String chatUrl,String conversation_id,ArrayList <String>follow_up,contentCb mCb)
    {
        String cts = null;

        try
        {
            JSONObject obj = new JSONObject();
            // With no bot id, a fixed text is sent in its place, and user_id is always "1". With
            // stream set to true the service replies as an event stream, which getCozeRet parses.
            obj.put("bot_id", bot_id != null ? bot_id : "YOUR_BOT_ID");
            obj.put("user_id", "1");
            obj.put("stream", true);
            obj.put("auto_save_history", true);

            JSONArray jsnArray = new JSONArray();

            // The request carries a single additional message, the user's text, with the role
            // "user".
            JSONObject obj1 = new JSONObject();
            obj1.put("role", "user");
            obj1.put("content", rqst);
            obj1.put("content_type", "text");
            jsnArray.put(obj1);

            obj.put("additional_messages", jsnArray);

            String param = obj.toString();

            byte[] byteData = param.getBytes();
            URL url = new URL(chatUrl);
            HttpURLConnection con = (HttpURLConnection) url.openConnection();
            // Connect timeout is ten seconds. No read timeout is set here, so the call lasts as
            // long as the streamed answer.
            con.setConnectTimeout(10*1000);
            con.setDoOutput(true);
            con.setDoInput(true);
            con.setUseCaches(false);
            con.setRequestMethod("POST");
            con.setRequestProperty("Content-length", ""+ byteData.length);
            con.setRequestProperty("Content-Type", "application/json");
            con.setRequestProperty("Connection", "Keep-Alive"); 
            con.setRequestProperty("Accept", "*/*"); 
            con.setRequestProperty("Authorization", Authorization);
            con.setRequestProperty("cache", "no-cache");
            con.setRequestProperty("credentials", "same-origin");
            con.setRequestProperty("redirect", "follow");
            con.setRequestProperty("referrerPolicy", "no-referrer");

            // The conversation id travels as a request header, not in the JSON body, and it is
            // left out when null or empty.
            if(conversation_id != null && conversation_id.length() > 0)
                con.setRequestProperty("conversation_id", conversation_id);

            OutputStream outStream = con.getOutputStream();
            outStream.write(byteData);
            outStream.close(); 

            // Only a 200 reply is read; any other code is logged, and the method returns null.
            if(200 == con.getResponseCode())
            {
                InputStream inStream = con.getInputStream();

                Log.i(TAG,"post data ok,response: " + con.getResponseCode());

                long startMs = SystemClock.elapsedRealtime();
                // The wrapper gives getCozeRet a callback even when mCb is null. Fragments are
                // therefore still parsed and chatId still updated, while the text is dropped.
                cts = getCozeRet(inStream,follow_up,new contentCb() 
                {
                    @Override
                    public void cb(String content, String conversation_id) 
                    {
                         if(mCb != null)
                         {
                             mCb.cb(content,conversation_id);
                         }
                    }

                });
                if(inStream != null)
                    inStream.close();
                // The logged time covers the whole stream, from the first read to its end.
                long delta = SystemClock.elapsedRealtime() - startMs;
                Log.i(TAG,"Coze elapse=====>" + delta);
            }
            else
            {
                Log.i(TAG,"post data fail,err code:" + con.getResponseCode());
            }
        } 
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return cts;
    }
    /**
     * Reads a server-sent-event stream to its end and picks out the chat events. Delta events of
     * type "answer" go to cb with their conversation id and update chatId. Completed events of
     * type "answer" set the return value, so the last one longer than one character wins.
     * Completed "follow_up" events are added to follow_up. Returns null when no such answer
     * arrived, or whatever was found before a read failed.
     */
    private String getCozeRet(InputStream inStream,ArrayList <String>follow_up,contentCb cb)
    {
        byte[] buffer = new byte[64*1024];
        String rst = null;
        int len = 0;

        try
        {
            String lastAnswer = null;
            // Clearing first means the list holds only this stream's suggestions, even if the
            // stream ends early.
            if(follow_up != null)
            {
                follow_up.clear();
            }
            long startMs = SystemClock.elapsedRealtime();
            InputStreamReader reader = new InputStreamReader(inStream, "utf-8");
            char[] chars = new char[buffer.length];
            String pending = "";

            for(;;)
            {
                len = reader.read(chars,0,chars.length);//读字符
                // At end of stream, leftover text without a closing blank line gets one so its
                // last event is still parsed. The next read returns -1 again with pending empty,
                // and the loop ends.
                if(len == -1) 
                {
                    if(pending.length() == 0)
                        break;
                    pending += "\n\n";
                }
                else if(len < 1) 
                    continue;
                else
                    pending += new String(chars, 0, len);

                // only complete events are parsed, the rest waits for the next read
                int end = pending.lastIndexOf("\n\n");
                if(end < 0)
                    continue;
                // Example: pending "data:{...}\n\nevent:conv" gives strOld "data:{...}\n\n" and
                // keeps "event:conv" for the next read.
                String strOld = pending.substring(0, end + 2);
                pending = pending.substring(end + 2);

                Log.i(TAG,"1111=====" + strOld);

                // walk through the events of this chunk, strOld keeps the unparsed rest
                for(;;)
                {
                    try
                    {
                        // Each pass cuts strOld past the marker it found, so the loop always moves
                        // forward and stops when no marker is left. 26 is the length of
                        // "conversation.message.delta" and 5 is the length of "data:", so strOld
                        // then starts at that event's JSON.
                        int pos = strOld.indexOf("conversation.message.delta");
                        if(pos >= 0)
                        {
                            strOld = strOld.substring(pos + 26);
                            pos = strOld.indexOf("data:");
                            if(pos >= 0)
                            {
                                strOld = strOld.substring(pos + 5);
                            }
                            else
                            {
                                Log.i(TAG,"syntax error ==> " + strOld);
                                break;
                            }
                            // Without a callback, the rest of this chunk is dropped.
                            if(cb == null)
                                break;

                            // A parse error is caught below, and the loop goes on with strOld
                            // already past this marker.
                            JSONObject jsonObject = new JSONObject(strOld);
                            if(jsonObject.optString("type").equals("answer"))//answer
                            {
                                String result = jsonObject.optString("content");
                                String conversation_id = jsonObject.optString("conversation_id");
                                // chatId keeps its earlier value when the event has no chat_id.
                                chatId = jsonObject.optString("chat_id", chatId);
                                cb.cb(result,conversation_id);
                            }
                            
                            continue;
                        }
                        // This is reached only once no delta marker is left in strOld. The chunk
                        // ends here unless the completed marker is found after its first
                        // character.
                        pos = strOld.indexOf("conversation.message.completed");
                        if(pos <= 0)
                            break;

                        // 30 is the length of "conversation.message.completed".
                        strOld = strOld.substring(pos + 30);
                        pos = strOld.indexOf("data:");
                        // If "data:" is missing, the text after the marker is parsed as it is, and
                        // a failure is caught below.
                        if(pos >= 0)
                        {
                            strOld = strOld.substring(pos + 5);
                        }

                        JSONObject jsonObject = new JSONObject(strOld);
                        if(jsonObject.optString("type").equals("answer"))//answer
                        {
                            lastAnswer = jsonObject.optString("content");
                            // A completed answer of one character or less leaves the earlier
                            // result in place.
                            if(lastAnswer != null && lastAnswer.length() > 1)
                            {
                                rst = lastAnswer;
                                Log.i(TAG,"333======" + rst);
                            }
                            // Elapsed time from the start of reading to this completed answer.
                            long ref = SystemClock.elapsedRealtime() - startMs;
                            Log.i(TAG,"Coze Response=====" + ref);
                        }
                        else if(jsonObject.optString("type").equals("follow_up"))//follow_up
                        {
                            // Suggestions of one character or less are skipped. When follow_up is
                            // null, suggestions are only logged.
                            String str = jsonObject.optString("content");
                            if(str != null && str.length() > 1)
                            {
                                if(follow_up != null)
                                    follow_up.add(str);
                                Log.i(TAG,"222======" + str);
                            }
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        return rst;
    }
    //解析请求结果
    public String parseAsrTxt(JSONObject jsonObject)
    {
        // Returns the "text" of the first entry in the "result" array. A missing array or entry
        // throws, is caught, and gives null. A text shorter than three characters also gives null,
        // for example "ok".
        String rst = null;
        try
        {
            JSONArray jsonArray = jsonObject.optJSONArray("result");
            JSONObject txt = (JSONObject) jsonArray.get(0);
            rst = txt.optString("text");
            if(rst == null || rst.length() < 3)
                rst = null;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return rst;
    }

    /**
     * Uploads len bytes of audio as a multipart form with a hand-written HTTP/1.1 POST over a
     * plain socket, then waits for the recognition JSON through getAsr. The form has the fields
     * keys and lang (lang defaults to "auto") plus a file part named files. Port 80 is used when
     * the URL names none. Returns null on any failure.
     */
    public JSONObject doAudioData(String funasrUrl,byte[] buffer,int len,String lang)
    {
        JSONObject jsonObject = null;
        Socket socket = null;

        try
        {
            String BOUNDARY = "---------------------------7da2137580612";
            String PREFIX = "--";
            String LINEND = "\r\n";
            String MULTIPART_FROM_DATA = "multipart/form-data";

            // Fields are written in HashMap iteration order. Each part is the boundary line, a
            // Content-Disposition line, a blank line, the value and CRLF.
            Map<String, String> FormContent = new HashMap<String, String>();
            FormContent.put("keys", "string");
            FormContent.put("lang", lang != null ? lang : "auto");

            int bufferSize = 0;
            StringBuilder bodyrequests = new StringBuilder();

            Iterator iterator = FormContent.entrySet().iterator();
            while (iterator.hasNext()) 
            {
                Map.Entry entry = (Map.Entry) iterator.next();
                bodyrequests.append(PREFIX);
                bodyrequests.append(BOUNDARY);
                bodyrequests.append(LINEND);
                bodyrequests.append("Content-Disposition: form-data; name=\"" + ((String)entry.getKey()) + "\"" + LINEND + LINEND);
                bodyrequests.append((String) entry.getValue());
                bodyrequests.append(LINEND);
            }
            // Content-Length is summed before anything is sent: form parts, plus the file part's
            // header, plus len audio bytes, plus the CRLF after the audio, plus the closing
            // delimiter. With len 32000, the audio adds 32000, and every text part is single-byte,
            // so its character count equals its byte count.
            bufferSize = bufferSize + bodyrequests.toString().getBytes().length;

            String contents =  PREFIX + BOUNDARY + LINEND
            + "Content-Disposition: form-data;" + "name=\"files\";"
            + "filename=\""+"files"+"\"" + LINEND
            + "Content-Type: application/octet-stream"+LINEND+LINEND;
            bufferSize = bufferSize + contents.length() + len;
            bufferSize += LINEND.getBytes().length;

            // The closing delimiter is the boundary with "--" on both sides, which ends the
            // multipart body.
            String suff = PREFIX + BOUNDARY + PREFIX + LINEND;
            
            bufferSize += suff.getBytes().length;

            URL url = new URL(funasrUrl);

            int port = 80;
            if(url.getPort() != -1)
                port = url.getPort();
            
            // Host lookup and connect happen here. A failure goes to the catch, which closes the
            // socket if one was made.
            socket = new Socket(InetAddress.getByName(url.getHost()),port);
            OutputStream output = socket.getOutputStream();

            // Only url.getPath() is sent, so any query string in funasrUrl is left off the request
            // line.
            output.write(("POST " + url.getPath() + " HTTP/1.1\r\n").getBytes());
            //accept txt
            output.write(("Accept: text/txt,image/jpg, image/gif, image/jpeg, image/pjpeg, image/pjpeg, application/x-shockwave-flash," + " application/xaml+xml, application/vnd.ms-xpsdocument, application/x-ms-xbap," + " application/x-ms-application, application/vnd.ms-excel, application/vnd.ms-powerpoint," + " application/msword, */*\r\n").getBytes());
            output.write("Accept-Language: zh-CN\r\n".getBytes());
            output.write(("Content-Type: " + MULTIPART_FROM_DATA + "; boundary=" + BOUNDARY + "\r\n").getBytes());
            output.write(("Content-Length: " + bufferSize + "\r\n").getBytes());
            output.write("Connection: Keep-Alive\r\n".getBytes());
            // The Host header always carries the port, including the default 80.
            output.write(("Host: " + url.getHost() + ":" + port + "\r\n").getBytes());

            // This blank line ends the headers. The body parts then follow in exactly the order
            // their lengths were counted.
            output.write("\r\n".getBytes());
            output.write(bodyrequests.toString().getBytes());
            output.write(contents.getBytes());
            output.write(buffer,0,len);
            output.write(LINEND.getBytes());
            output.write(suff.getBytes());
            
            // The reply is read before the output stream is closed, because closing a socket's
            // stream closes the socket itself.
            InputStream inputStream = socket.getInputStream();
            
            jsonObject = getAsr(inputStream);

            output.flush();
            output.close();
            socket.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            closeSocket(socket);
        }

        return jsonObject;
    }

    /**
     * Collects the raw HTTP response, headers included, and returns the JSON object that starts at
     * the first {"result". Returns null if the stream ends or fails before such an object parses.
     */
    private JSONObject getAsr(InputStream inputStream)
    {
        int len;
        String str;
        byte[] buffer = new byte[4096];
        JSONObject jsonObject = null;
        ByteArrayOutputStream all = new ByteArrayOutputStream();

        try
        {
            for(;;)
            {
                len = inputStream.read(buffer,0,buffer.length);//读buflen个字节
                if(len == -1) 
                    break;
                else if(len < 1) 
                    continue;
                byte[] buf = new byte[len];
                System.arraycopy(buffer, 0, buf, 0, len);//复制数据块

                // Decoding the full buffer each time, rather than only the new bytes, keeps a
                // UTF-8 character split across two reads whole.
                all.write(buf, 0, len);
                // the reply may come in several reads, so the text gathered so far is searched
                String strOld = new String(all.toByteArray(), "utf-8");

                // If the object is still cut off, parsing throws, the error is caught, and the
                // loop reads more. Once the object parses, reading stops without waiting for the
                // server to close.
                int pos = strOld.indexOf("{\"result\"");
                if(pos >= 0)
                {
                    try
                    {
                        str = strOld.substring(pos);
                        if(str != null)
                        {
                            jsonObject = new JSONObject(str);
                            break;
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        return jsonObject;
    }
    
    /**
     * Posts text to the session server's /human endpoint as an "echo" message for session_id,
     * adding port 8010 when the URL has none; interrupt is passed through in the body. The outcome
     * is only logged, and the connect timeout is one second.
     */
    public void postData(String u,int session_id,String text,boolean interrupt)
    {
        try
        {
            String chatUrl = "";
            if(hasPort(u))
            {
                chatUrl = u +"/human";
            }
            else
            {
                chatUrl = u +":8010/human";
            }

            JSONObject obj = new JSONObject();
            obj.put("sessionid", session_id);
            obj.put("interrupt", interrupt);
            obj.put("type", "echo");
            obj.put("text", text);
            String param = obj.toString();

            byte[] byteData = param.getBytes();
            URL url = new URL(chatUrl);
            HttpURLConnection con = (HttpURLConnection) url.openConnection();
            con.setConnectTimeout(1*1000);
            con.setDoOutput(true);
            con.setDoInput(true);
            con.setRequestMethod("POST");
            con.setRequestProperty("Content-length", ""+ byteData.length);
            con.setRequestProperty("Content-Type", "application/json");
            con.setRequestProperty("Connection", "Keep-Alive"); 
            con.setRequestProperty("Accept", "*/*"); 
            con.setRequestProperty("cache", "no-cache");

            OutputStream outStream = con.getOutputStream();
            outStream.write(byteData);
            outStream.close(); 

            if(200 == con.getResponseCode())
            {
                Log.i(TAG,"====> post data ok,code:" + con.getResponseCode());
            }
            else
            {
                Log.i(TAG,"====> post data fail,code:" + con.getResponseCode());
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Sends the local WebRTC offer SDP and returns the server's response body as text. It returns
     * null on a non-200 status or on failure. The URL gets "/offer", plus port 8010 if it has
     * none, but with input_mode 1 mUrl is used unchanged.
     */
    public String getRtcSdp(String localSdp,String mUrl,int input_mode)
    {
        String rtcSdp = null;

        try
        {
            String chatUrl = "";
            if(hasPort(mUrl))
            {
                chatUrl = mUrl +"/offer";
            }
            else
            {
                chatUrl = mUrl +":8010/offer";
            }

            if(input_mode == 1)
                chatUrl = mUrl;

            JSONObject obj = new JSONObject();
            obj.put("sdp", localSdp); 
            obj.put("type", "offer");

            String param = obj.toString();

            byte[] byteData = param.getBytes();
            URL url = new URL(chatUrl);
            HttpURLConnection con = (HttpURLConnection) url.openConnection();
            con.setConnectTimeout(1*1000);
            con.setDoOutput(true);
            con.setDoInput(true);
            con.setRequestMethod("POST");
            con.setRequestProperty("Content-length", ""+ byteData.length);
            con.setRequestProperty("Content-Type", "application/json");
            con.setRequestProperty("Connection", "Keep-Alive"); 
            con.setRequestProperty("Accept", "*/*"); 
            con.setRequestProperty("cache", "no-cache");

            OutputStream outStream = con.getOutputStream();
            outStream.write(byteData);
            outStream.close(); 

            if(200 == con.getResponseCode())
            {
                InputStream inStream = con.getInputStream();

                Log.i(TAG,"post data ok,response: " + con.getResponseCode());

                byte[] buffer = new byte[4096];
                int buflen = 0;
                // Because rtcSdp starts as "", a 200 reply with an empty body returns an empty
                // string, not null.
                rtcSdp = "";

                for(;;)
                {
                    buflen = inStream.read(buffer,0,buffer.length);//读buflen个字节
                    if(buflen == -1) 
                        break;
                    else if(buflen < 1) 
                        continue;
                    byte[] buf = new byte[buflen];
                    System.arraycopy(buffer, 0, buf, 0, buflen);//复制数据块

                    // Each read is decoded on its own and appended to the result.
                    String strOld = new String(buf, "utf-8");

                    rtcSdp += strOld;
                }
                if(inStream != null)
                    inStream.close();
            }
            else
            {
                Log.i(TAG,"getRtcSdp====> post data fail,err code:" + con.getResponseCode());
            }
        } 
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return rtcSdp;
    }

    /**
     * Asks the session server at /is_speaking whether session_id is speaking, adding port 8010
     * when the URL has none. Returns 1 when the reply's "data" is true and 0 when it is false or
     * absent. Returns -1 on a non-200 status or any failure, including a body that does not parse
     * as JSON.
     */
    public int getAsrSta(int session_id,String mUrl)
    {
        int sta = -1;
        
        try
        {
            String chatUrl = "";
            if(hasPort(mUrl))
            {
                chatUrl = mUrl +"/is_speaking";
            }
            else
            {
                chatUrl = mUrl +":8010/is_speaking";
            }

            JSONObject obj = new JSONObject();
            obj.put("sessionid", session_id);
            String param = obj.toString();

            byte[] byteData = param.getBytes();
            URL url = new URL(chatUrl);
            HttpURLConnection con = (HttpURLConnection) url.openConnection();
            con.setConnectTimeout(1*1000);
            con.setDoOutput(true);
            con.setDoInput(true);
            con.setRequestMethod("POST");
            con.setRequestProperty("Content-length", ""+ byteData.length);
            con.setRequestProperty("Content-Type", "application/json");
            con.setRequestProperty("Accept", "*/*"); 

            con.setRequestProperty("cache", "no-cache");

            OutputStream outStream = con.getOutputStream();
            outStream.write(byteData);
            outStream.close(); 

            if(200 == con.getResponseCode())
            {
                InputStream inStream = con.getInputStream();

                Log.i(TAG,"post data ok,response: " + con.getResponseCode());

                String ret = null;
                byte[] buffer = new byte[4096];
                int buflen = 0;

                for(;;)
                {
                    buflen = inStream.read(buffer,0,buffer.length);//读buflen个字节
                    if(buflen == -1) 
                        break;
                    else if(buflen < 1) 
                        continue;
                    byte[] buf = new byte[buflen];
                    System.arraycopy(buffer, 0, buf, 0, buflen);//复制数据块

                    String strOld = new String(buf, "utf-8");

                    if(ret == null)
                        ret = strOld;
                    else
                        ret += strOld;
                }
                if(inStream != null)
                    inStream.close();

                JSONObject jsonObject = new JSONObject(ret);
                
                if(jsonObject.optBoolean("data") )
                    sta = 1;
                else
                    sta = 0;
            }
            else
            {
                Log.i(TAG,"getAsrSta====> post data fail,err code:" + con.getResponseCode());
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

        return sta;
    }
    
    /**
     * Sends the same echo message as postData, but over the connection httpPost.initHttps returns
     * for u and the body length. u is used as the full address, with no path or port added.
     */
    public void postData2(String u,int session_id,String text,boolean interrupt)
    {
        try
        {
            JSONObject obj = new JSONObject();
            obj.put("sessionid", session_id);
            obj.put("interrupt", interrupt);
            obj.put("type", "echo");
            obj.put("text", text);
            String param = obj.toString();

            byte[] byteData = param.getBytes();

            HttpURLConnection con = httpPost.initHttps(u, byteData.length);

            OutputStream outStream = con.getOutputStream();
            outStream.write(byteData);
            outStream.close(); 

            if(200 == con.getResponseCode())
            {
                Log.i(TAG,"====> post data ok,code:" + con.getResponseCode());
            }
            else
            {
                Log.i(TAG,"====> post data fail,code:" + con.getResponseCode());
            }

            if(con != null)
                con.disconnect();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Sends the same query as getAsrSta, over a connection from httpPost.initHttps, with mUrl as
     * the full address. The status code is not checked here. HttpURLConnection.getInputStream
     * throws on an error status, which lands in the catch and gives -1.
     */
    public int getAsrSta2(int session_id,String mUrl)
    {
        int sta = -1;
        
        try
        {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("sessionid", session_id);
            String param = jsonObj.toString();
            byte[] data = param.getBytes();
            OutputStream out = null;
            StringBuffer strBuf;
            InputStream inputStream = null;

            HttpURLConnection httpConn = httpPost.initHttps(mUrl, data.length);

            out = httpConn.getOutputStream();
            out.write(data);
            out.flush();
            out.close();

            strBuf = new StringBuffer();
            inputStream = httpConn.getInputStream();

            if(inputStream != null)
            {
                BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));
                String line;
                while ((line = br.readLine()) != null)//可能要设置不同系统的编码与解码
                    strBuf.append(line);
                inputStream.close();
            }

            if(httpConn != null)
                httpConn.disconnect();

            // An empty body fails to parse, which also gives -1.
            JSONObject jsonObject = new JSONObject(strBuf.toString());
                
            if(jsonObject.optBoolean("data") )
                sta = 1;
            else
                sta = 0;
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

        return sta;
    }
    /**
     * TLS version of doAudioData, with the same multipart body and Content-Length sum. The socket
     * comes from an SSLContext initialised with httpPost.CustomX509TrustManager, and the default
     * port is 443.
     */
    public JSONObject doAudioData2(String funasrUrl,byte[] buffer,int len,String lang)
    {
        JSONObject jsonObject = null;
        SSLSocket sslSocket = null;

        try
        {
            String BOUNDARY = "---------------------------7da2137580612";
            String PREFIX = "--";
            String LINEND = "\r\n";
            String MULTIPART_FROM_DATA = "multipart/form-data";

            Map<String, String> FormContent = new HashMap<String, String>();
            FormContent.put("keys", "string");
            FormContent.put("lang", lang != null ? lang : "auto");

            int bufferSize = 0;
            StringBuilder bodyrequests = new StringBuilder();

            Iterator iterator = FormContent.entrySet().iterator();
            while (iterator.hasNext()) 
            {
                Map.Entry entry = (Map.Entry) iterator.next();
                bodyrequests.append(PREFIX);
                bodyrequests.append(BOUNDARY);
                bodyrequests.append(LINEND);
                bodyrequests.append("Content-Disposition: form-data; name=\"" + ((String)entry.getKey()) + "\"" + LINEND + LINEND);
                bodyrequests.append((String) entry.getValue());
                bodyrequests.append(LINEND);
            }
            bufferSize = bufferSize + bodyrequests.toString().getBytes().length;

            String contents =  PREFIX + BOUNDARY + LINEND
            + "Content-Disposition: form-data;" + "name=\"files\";"
            + "filename=\""+"files"+"\"" + LINEND
            + "Content-Type: application/octet-stream"+LINEND+LINEND;
            bufferSize = bufferSize + contents.length() + len;
            bufferSize += LINEND.getBytes().length;

            String suff = PREFIX + BOUNDARY + PREFIX + LINEND;
            
            bufferSize += suff.getBytes().length;

            URL url = new URL(funasrUrl);

            int port = 443;
            if(url.getPort() != -1)
                port = url.getPort();

            TrustManager[] xtmArray = new httpPost.CustomX509TrustManager[1]; 
            xtmArray[0] = new httpPost.CustomX509TrustManager(); 

            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(null, xtmArray, new SecureRandom());
            SSLSocketFactory sf = ctx.getSocketFactory();
            sslSocket= (SSLSocket) sf.createSocket(InetAddress.getByName(url.getHost()), port);
            // The handshake runs before any request bytes are written, so a TLS failure reaches
            // the catch with nothing sent.
            sslSocket.startHandshake();
            OutputStream output = sslSocket.getOutputStream();

            output.write(("POST " + url.getPath() + " HTTP/1.1\r\n").getBytes());
            //accept txt
            output.write(("Accept: text/txt,image/jpg, image/gif, image/jpeg, image/pjpeg, image/pjpeg," + " application/x-shockwave-flash, application/xaml+xml, application/vnd.ms-xpsdocument," + " application/x-ms-xbap, application/x-ms-application, application/vnd.ms-excel," + " application/vnd.ms-powerpoint, application/msword, */*\r\n").getBytes());
            output.write("Accept-Language: zh-CN\r\n".getBytes());
            output.write(("Content-Type: " + MULTIPART_FROM_DATA + "; boundary=" + BOUNDARY + "\r\n").getBytes());
            output.write(("Content-Length: " + bufferSize + "\r\n").getBytes());
            output.write("Connection: Keep-Alive\r\n".getBytes());
            // The Host header includes the port, which is 443 by default.
            output.write(("Host: " + url.getHost() + ":" + port + "\r\n").getBytes());

            output.write("\r\n".getBytes());
            output.write(bodyrequests.toString().getBytes());
            output.write(contents.getBytes());
            output.write(buffer,0,len);
            output.write(LINEND.getBytes());
            output.write(suff.getBytes());
            
            // As in doAudioData, the reply is read before the stream is closed, since closing it
            // closes the SSL socket.
            InputStream inputStream = sslSocket.getInputStream();
            
            jsonObject = getAsr(inputStream);

            output.flush();
            output.close();
            sslSocket.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // closeSocket accepts the SSLSocket because SSLSocket is a Socket.
            closeSocket(sslSocket);
        }

        return jsonObject;
    }
    /**
     * Fetches the auth token like getCozeId, but over the connection httpPost.initHttps returns
     * for u with a body length of zero, using u as the full address. Lines are joined without
     * breaks. Any failure, including an error status thrown by getInputStream, gives null.
     */
    public String getCozeId2(String u)
    {
        String mCozeId = null;

        try
        {
            HttpURLConnection con = httpPost.initHttps(u, 0);

            StringBuffer buffer = new StringBuffer();    
            InputStream inputStream = con.getInputStream();

            if(inputStream != null) 
            {   
                BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));  
                String line;
                while ((line = br.readLine()) != null)//可能要设置不同系统的编码与解码
                    buffer.append(line);
                inputStream.close();
            }
            
            if(con != null)
                con.disconnect();
            
            mCozeId = buffer.toString();
        } 
        catch (Exception e)
        {
            mCozeId = null;
            e.printStackTrace();
        }

        return mCozeId;
    }
    /**
     * Receives streamed answer fragments: content is the delta text, and conversation_id names the
     * conversation it belongs to. It is called on the thread that reads the stream, before
     * cozeRequest returns.
     */
    public interface contentCb
    {
        void cb(String content,String conversation_id);
    }
}
