/*
 * Turns a response body into a BaseResult holding a Bitmap. The whole body is first copied into
 * the buffer field, and a bitmap is decoded from a copy of it. If decoding fails, the same bytes
 * are read as text, parsed as BaseResult JSON and thrown as an ApiException carrying its message.
 * readStream must run before getBufferedStream, because the buffer field is what links them.
 */
package com.fenlavex.network.download;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.gson.Gson;
import com.fenlavex.network.entity.network.BaseResult;
import com.fenlavex.network.exception.ApiException;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import okhttp3.ResponseBody;

import unnamed.Logger;
import unnamed.ResultMapper;

public class BitmapResponseConverter implements ResultMapper<ResponseBody, BaseResult<Bitmap>> {

    private ByteArrayOutputStream buffer = null;

    @Override
    public BaseResult<Bitmap> call(ResponseBody response) {
        return parseResponse(response);
    }

    public BaseResult<Bitmap> parseResponse(ResponseBody response){
        // Buffering first lets the same bytes be read twice: once as an image, then as error text.
        readStream(response.byteStream());
        BaseResult<Bitmap> result = new BaseResult<>();
        InputStream inputStream = null;
        // A null body stream or a failed read leaves nothing buffered and is reported with a fixed
        // server-error message.
        if ((inputStream=getBufferedStream()) == null) {
            result.message = "服务器异常";
            throw new ApiException(result.message);
        }
        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
        // BitmapFactory returns null when the bytes are not a decodable image.
        if (bitmap==null) {
            // getBufferedStream gives a fresh stream starting at byte 0, so the failed decode does
            // not affect this read.
            String errMsg = readText(getBufferedStream());
            BaseResult<Bitmap> errResult = new Gson().fromJson(errMsg, BaseResult.class);
            throw new ApiException(errResult.message);
        } else {
            result.data = bitmap;
        }
        if (buffer != null) {
            try {
                buffer.close();
                buffer = null;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Read errors are logged, and whatever arrived before them is discarded.
     */
    void readStream(InputStream in) {
        if (in == null) {
            return;
        }
        buffer = new ByteArrayOutputStream();
        int len = 0;
        byte[] bffer = new byte[1024];
        try {
            while ((len = in.read(bffer)) > -1) {
                buffer.write(bffer, 0, len);
            }
            buffer.flush();
        } catch (IOException e) {
            Logger.logError(e.getMessage());
            // getBufferedStream then returns null, which parseResponse reports as its server-error
            // ApiException.
            buffer = null;
        } finally {
            // Closing a ByteArrayOutputStream has no effect, so its bytes stay readable for
            // getBufferedStream.
            if (buffer != null) {
                try {
                    buffer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    InputStream getBufferedStream() {
        return buffer == null ? null : new ByteArrayInputStream(buffer.toByteArray());
    }

    String readText(InputStream in) {
        // Decodes with the platform default charset.
        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
        StringBuilder sb = new StringBuilder();
        String line = null;

        try {
            while ((line = reader.readLine()) != null) {
                // Lines are rejoined with a newline whatever their original ending, and a newline
                // also follows the last line.
                sb.append(line + "\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }
}
