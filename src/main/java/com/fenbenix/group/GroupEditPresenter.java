/*
 * Edits a group's name, description and logo. When a logo file is given and exists, it is uploaded
 * first and the returned URL is used. Otherwise the edit is sent at once with whatever logoUrl
 * holds. The upload reply comes back through onSuccess or onError; onSuccess calls submitEdit,
 * which sends the edit request and, on success, writes the new values to the local group row
 * before calling listener.onSuccess. Failures reach listener.onFailure with a short message.
 */
package com.fenbenix.group;

import Jjd.messagePush.vo.group.req.GroupEditReq;
import Jjd.messagePush.vo.group.resp.GroupEditResp;

import android.content.Context;

import com.fenbenix.database.GroupDao;
import com.fenbenix.h.h.callback.TextCallback;
import com.fenbenix.model.Group;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.FileDigest;
import com.fenbenix.util.UploadError;
import com.fenbenix.util.Uploader;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupEditPresenter implements Uploader.RequestCallback2{

    private Context context;

    private Group group;
    private int editType;
    /**
     * Digest of the logo file; it is the upload key and also the key for reading the URL from the
     * upload reply.
     */
    private String logoKey;
    /**
     * Starts empty and is never reset, so an edit without a new logo sends the URL from an earlier
     * upload on this instance, or an empty string.
     */
    private String logoUrl = "";

    private TextCallback listener;
    private GroupDao groupDao;

    public GroupEditPresenter(Context context){
        this.context = context;
        groupDao = GroupDao.getInstance(context);
    }


    /**
     * group, editType and listener are stored first, because submitEdit and the upload callbacks
     * read them later. A null, empty or nonexistent path skips the upload.
     */
    public void editGroup(Group group,String logoPath,int editType,TextCallback listener){
        this.group = group;
        this.editType = editType;
        this.listener = listener;


        if (logoPath != null && logoPath.length() > 0){
            File logoFile = new File(logoPath);
            if (logoFile.exists()){
                logoKey = FileDigest.digest(logoFile);
                Uploader uploader = new Uploader(this);
                Map<String,String> params = new HashMap<>();
                params.put("file",logoKey);
                Map<String,String> filePaths = new HashMap<>();
                filePaths.put(logoKey, logoFile.getAbsolutePath());
                // The result comes back through onSuccess or onError on this presenter.
                uploader.postMultipart("yishuo/api_web/upload/file", params, filePaths);
            }else{
                submitEdit();
            }
        }else{
            submitEdit();
        }
    }


    @Override
    public void onProgress(String s, int i) {

    }

    @Override
    public void onSuccess(String s, String s1) {
        try {
            JSONObject jsonObject = new JSONObject(s1);
            int code = jsonObject.getInt("code");
            // A non-200 upload code, or a reply without the logo URL, is reported as a failure.
            if (code == 200){
                JSONObject data = jsonObject.getJSONObject("data");
                logoUrl = data.getString(logoKey);
                submitEdit();
            }else{
                listener.onFailure("服务器返回数据错误");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            listener.onFailure("服务器返回数据错误");
        }
    }

    @Override
    public void onError(String s, UploadError uploadError) {
        listener.onFailure("服务器连接失败");
    }

    private void submitEdit(){
        // Only editType 0 is handled; any other value sends nothing and never calls the listener.
        switch (editType){
            case 0:
                // Sent as the group owner, with the group's current name and description and the
                // uploaded or kept logo URL.
                GroupEditReq groupEditReq = new GroupEditReq.Builder()
                        .userId(group.getOwnId())
                        .groupId(group.getGroupId())
                        .groupName(group.getGroupName())
                        .groupDesc(group.getGroupDesc())
                        .groupLogo(logoUrl)
                        .build();
                SessionManager.getInstance(context).sendBytes(-267980797, groupEditReq.toByteArray(), new MessageCallback() {
                    @Override
                    public void onConnected() {

                    }

                    @Override
                    public void onMessage(Frame frame) {
                        if (frame.getMsgType() == -267980797){
                            try {
                                GroupEditResp groupEditResp = PushHandler.getInstance().wire
                                        .parseFrom(frame.getMsg(),GroupEditResp.class);
                                if (groupEditResp.state == 200){


                                        String[] edit = new String[]{"groupId","groupName","groupImage","groupDesc"};
                                        // The stored image comes from the server's returned logo
                                        // through AppUtils.toImageUrl, not from logoUrl.
                                        String[] update = new String[]{group.getGroupId()+"",group.getGroupName(), AppUtils.toImageUrl(groupEditResp.result.groupLogo),group.getGroupDesc() };

                                        groupDao.updateGroup(edit,update,group.getGroupId() + "");

                                    listener.onSuccess();
                                }else{
                                    listener.onFailure("服务器返回数据错误");
                                }


                            } catch (Exception e) {
                                // Any exception, including one from the database update, is
                                // reported as the same failure.
                                listener.onFailure("服务器返回数据错误");
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(int errorCode) {
                        listener.onFailure("服务器返回数据错误");
                    }
                });
                break;
        }
    }
}
