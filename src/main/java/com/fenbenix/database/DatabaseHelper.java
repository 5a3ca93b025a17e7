/*
 * Builds and migrates the app's local SQLite schema through SQLiteOpenHelper. On a new file,
 * onCreate creates eight tables directly and then calls createTables for the rest, so a fresh
 * install gets every column in one pass. onUpgrade instead walks a fall-through switch on the
 * stored version: each case adds the tables or columns of its step and drops into the next until
 * the break after case 15, while cases 16 and 17 each run alone. tableHasColumn lets one step skip
 * its alters when the user table's create statement already names the column. The same table text
 * appears in both paths, so a column added to one path needs a matching change in the other.
 */
package com.fenbenix.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

	/**
	 * Every instance points at the same file and schema version; SQLiteOpenHelper opens the file
	 * lazily on the first getReadableDatabase or getWritableDatabase call, so constructing one
	 * touches no storage.
	 */
	public DatabaseHelper(Context context) {
		// The last argument is the schema version: a new file runs onCreate and is stamped with
		// it, and a file stamped lower runs onUpgrade with the stored value as oldVersion and this
		// value as newVersion. Passing null selects the default cursor factory.
		super(context, "1shuo.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Created with the full column set, including collectIdArray, isFan, the revenue columns,
		// updateFlags and the hasUnsee flags that onUpgrade adds with alter statements, so a fresh
		// install matches an upgraded file; a new user column belongs both here and in a new
		// upgrade step.
		db.execSQL("create table user(_id integer primary key autoincrement," +
				"userId integer," +
				"userName text," +
				"loginType text," + 
				"nickname text," +
				"password text," +
				"avatar text," +
				"level integer," +
				"sex integer," +
				"signature text," +
				"profile text," +
				"bindMobile text," +
				"bindWeixin text," +
				"bindQQ text," +
				"bindEmail text," +
				"voiceCount integer," +
				"followCount integer," +
				"followerCount integer," +
				"friendCount integer," +
				"albumCount integer," +
				"groupIdArray text," +
				"subscribeAlbumIdArray text," +
				"recommendAlbumIdArray text," +
				"friendUserIdArray text," +
				"attentionUserIdArray text," +
				"releaseVoiceIdArray text," +
				"collectVoiceIdArray text," +
				"collectIdArray text," +
				"updateTime integer," +
				"isNeedLogin integer," +
				"isFan integer," +
				"revenueHasInc integer," +
				"getRevenueIncLastTime integer," +
				"updateFlags integer," +
				"hasUnseeNewDynamic integer," +
				"hasUnseeNewGroupMessage integer," +
				"hasUnseeNewSubscrible integer," +
				"hasUnseeNewFriendRequest integer," +
				"hasUnseeNewRelatedToMe integer," +
				"hasUnseeNewSystemNotice integer," +
				"hasUnseeNewRadioNotice integer," +
				"hasUnseeNewLetter integer," +
				"hasUnseeNewFans integer)");

		// Apart from _id every column is declared text, so numbers stored here get text affinity
		// and compare as strings: ordering by play_count puts '10' before '9' unless the query
		// casts. audioType is present here, while the upgrade path adds it in case 14.
		db.execSQL("create table audio(_id integer primary key autoincrement,forwardUserId text," +
				"voice_id text,voice_name text,voice_path text,voice_length " +
				"text,play_count text,forward_count text,like_count text," +
				"comment_count text,avatar text,user_id text,nickname " +
				"text,voice_size text,privacy text,rf_group_name text,level " +
				"text,audioImage text,album_id text,playedTime text," +
				"audioType text)");

		// Already includes cm_user_id, formpagename and audioType, which older files receive
		// through alter statements in cases 1 to 5, 13 and 14 respectively.
		db.execSQL("create table downloadaudio(_id integer primary key autoincrement,album_id " +
				"text,downtime " +
				"text,totalsize text,finishdown text,state text,savepath " +
				"text,rf_id text,rf_user_id text,rf_type text,rf_time " +
				"text,voice_id text,voice_name text,voice_path text," +
				"voice_length text,play_count text,forward_count " +
				"text,like_count text,comment_count text," +
				"avatar text,user_id text,nickname " +
				"text,z_nickname text,voice_size text," +
				"form_type text,group_id text,privacy text,cm_user_id text,formpagename text,audioType text)");

		// cm_user_id is present from creation; older files receive it through the alters in the
		// early upgrade cases.
		db.execSQL("create table downloadalbum(_id integer primary key autoincrement," +
				"album_id text," +
				"album_name text," +
				"downloaded_num text," +
				"album_cover text," +
				"album_state text," +
				"cm_user_id text)");

		// No unique constraint covers keyword and cm_user_id, so the same keyword for the same
		// user can be stored more than once unless callers check first.
		db.execSQL("create table searchkeyword(_id integer primary key" +
				" autoincrement,keyword text,cm_user_id text)");

		// Only _id is keyed; url is not unique, so several cached rows can share one url, and time
		// is plain text with no format enforced by the schema.
		db.execSQL("create table commonjson(_id integer primary key" +
				" autoincrement,url text,json text,time text)");

		// blob is only a column name; the column is declared text, so numbers written to it are
		// converted to text while byte arrays are kept as stored.
		db.execSQL("create table commonbold(_id integer primary key" +
				" autoincrement,messagetype text,blob text,time text,blobid " +
				"text)");
		// Every column is text, including state and duetime, so any comparison of due times in a
		// query is a string comparison.
		db.execSQL("create table freeflow(_id integer primary key" +
				" autoincrement,type text,cellPhone text,state text,duetime " +
				"text)");
		// createTables runs last and holds the tables shared with the upgrade path;
		// SQLiteOpenHelper wraps onCreate in one transaction, so a failing statement rolls back
		// every table created here.
		createTables(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Cases without break run on into the next one. For example oldVersion 13 runs the guarded
		// alters of case 13, the five alters of case 14 and all of case 15, then stops at its
		// break; oldVersion 16 runs only the five system_notice alters.
		switch (oldVersion) {
		// Versions 1 to 4 share one entry: they add commonbold and freeflow, rebuild audio and
		// give the download, album and keyword tables a cm_user_id column.
		case 1:
		case 2:
		case 3:
		case 4:
			db.execSQL("create table commonbold(_id integer primary key" +
					" autoincrement,messagetype text,blob text,time text,blobid " +
					"text)");
			// Dropping audio discards every stored row before the rebuild; the new definition
			// lacks audioType, which case 14 adds further down the same fall-through.
			db.execSQL("drop table audio");
			db.execSQL("create table audio(_id integer primary key autoincrement,forwardUserId text," +
					"voice_id text,voice_name text,voice_path text,voice_length " +
					"text,play_count text,forward_count text,like_count text," +
					"comment_count text,avatar text,user_id text,nickname " +
					"text,voice_size text,privacy text,rf_group_name text,level " +
					"text,audioImage text,album_id text,playedTime text)");
			db.execSQL("create table freeflow(_id integer primary key" +
					" autoincrement,type text,cellPhone text,state text,duetime " +
					"text)");
			// alter table add leaves existing rows with null in the new column, since no default
			// is given.
			db.execSQL("alter table downloadaudio add cm_user_id text null");
			db.execSQL("alter table downloadalbum add cm_user_id text null");
			db.execSQL("alter table searchkeyword add cm_user_id text null");
		// Entry for a file stored at version 5: it adds freeflow and the cm_user_id columns, then
		// continues down the switch.
		case 5:
			db.execSQL("create table freeflow(_id integer primary key" +
					" autoincrement,type text,cellPhone text,state text,duetime " +
					"text)");
			db.execSQL("alter table downloadaudio add cm_user_id text null");
			db.execSQL("alter table downloadalbum add cm_user_id text null");
			db.execSQL("alter table searchkeyword add cm_user_id text null");
		// Versions 6 and 7 enter here; this user table stops at isNeedLogin, and the isFan,
		// revenue and unseen-flag columns come from cases 13 to 15.
		case 6:
		case 7:
			db.execSQL("create table user(_id integer primary key autoincrement," +
					"userId integer," +
					"userName text," +
					"loginType text," + 
					"nickname text," +
					"password text," +
					"avatar text," +
					"level integer," +
					"sex integer," +
					"signature text," +
					"profile text," +
					"bindMobile text," +
					"bindWeixin text," +
					"bindQQ text," +
					"bindEmail text," +
					"voiceCount integer," +
					"followCount integer," +
					"followerCount integer," +
					"friendCount integer," +
					"albumCount integer," +
					"groupIdArray text," +
					"subscribeAlbumIdArray text," +
					"recommendAlbumIdArray text," +
					"friendUserIdArray text," +
					"attentionUserIdArray text," +
					"releaseVoiceIdArray text," +
					"collectVoiceIdArray text," +
					"updateTime integer," +
					"isNeedLogin integer)");
			createTables(db);
		case 8:
			// Case 8 is reached both by falling through from cases 1 to 7 and by direct entry, so
			// oldVersion picks the work: below 8 runs the create branch, exactly 8 extends
			// existing tables in place.
			if(oldVersion < 8){
				
				db.execSQL("create table user(_id integer primary key autoincrement," +
						"userId integer," +
						"userName text," +
						"loginType text," + 
						"nickname text," +
						"password text," +
						"avatar text," +
						"level integer," +
						"sex integer," +
						"signature text," +
						"profile text," +
						"bindMobile text," +
						"bindWeixin text," +
						"bindQQ text," +
						"bindEmail text," +
						"voiceCount integer," +
						"followCount integer," +
						"followerCount integer," +
						"friendCount integer," +
						"albumCount integer," +
						"groupIdArray text," +
						"subscribeAlbumIdArray text," +
						"recommendAlbumIdArray text," +
						"friendUserIdArray text," +
						"attentionUserIdArray text," +
						"releaseVoiceIdArray text," +
						"collectVoiceIdArray text," +
						"collectIdArray text," +
						"updateTime integer," +
						"isNeedLogin integer)");
				createTables(db);
			} else if(oldVersion == 8){
				// A version-8 file gains collectIdArray on user, collectId on collect_voice and
				// cache_controller, newMessage on _group and ownerId on subscribe_album; rows
				// already present read null in each.
				db.execSQL("alter table user add column collectIdArray text");
				db.execSQL("alter table collect_voice add column collectId integer");
				db.execSQL("alter table cache_controller add column collectId integer");
				db.execSQL("alter table _group add newMessage integer");
				db.execSQL("alter table subscribe_album add ownerId integer");
				
				// collect is dropped rather than altered, so every saved row is lost and the table
				// returns empty with the collectId and ownerId columns.
				db.execSQL("drop table collect");
				db.execSQL("create table collect(_id integer primary key autoincrement," +
						"collectId integer," +
						"collectName text," +
						"collectCover text," +
						"updateTime integer," +
						"voiceIdArray text," +
						"voiceCount integer," +
						"ownerId integer)");
			}
		// From here each case adds one step and falls into the next: oldVersion 9 adds
		// friend.friendTime, then subscribe_album.clickTime in case 10, and continues through case
		// 15.
		case 9:
			db.execSQL("alter table friend add column friendTime integer");
		case 10:
			db.execSQL("alter table subscribe_album add column clickTime integer");
		case 11:
			// cache_controller gains serialNum, the same text key the hwgroup tables created below
			// use in place of groupId.
			db.execSQL("alter table cache_controller add column serialNum text");
			// hwgroup mirrors _group column for column except that serialNum replaces the integer
			// groupId.
			db.execSQL("create table hwgroup(_id integer primary key autoincrement," +
					"ownerId integer," +
					"serialNum text," +
					"groupName text," + 
					"masterId integer," +
					"masterName text," +
					"masterAvatar text," +
					"groupImage text," +
					"groupType integer," +
					"memberCount integer," +
					"soundCount integer," +
					"isJoinAudit integer," +
					"memberUserId text," +
					"groupVoiceId text," +
					"groupDiscussId text," +
					"joinTime text," +
					"createTime text," +
					"groupDesc text," +
					"updateTime text," +
					"newMessage integer)");
			
			// updateTime is declared bigint, which SQLite maps to integer affinity, so it holds
			// the same kind of values as the integer columns.
			db.execSQL("create table hwgroup_member(_id integer primary key autoincrement," +
					"serialNum text," +
					"ownerId integer," +
					"userId integer," +
					"position integer," +
					"nickname text," +
					"avatar text," +
					"level integer," +
					"updateTime bigint)");
			
			// Follows group_voice with serialNum in place of groupId, plus downloadStatus,
			// isCustom, isOrder and isFree.
			db.execSQL("create table hwgroup_voice(_id integer primary key autoincrement," +
					"ownerId integer," +
					"serialNum text," +
					"userId integer," +
					"nickname text," +
					"avatar text," +
					"level integer," +
					"voiceId integer," +
					"voiceName text," +
					"voiceLength integer," +
					"voicePic text," +
					"commentCount integer," +
					"forwardCount integer," +
					"likeCount integer," +
					"playCount integer," +
					"voiceDesc text," +
					"voiceSize integer," +
					"likeState integer," +
					"shareTime integer," +
					"publicState integer," +
					"voicePath text," +
					"forwardUserId integer," +
					"forwardNickname text," +
					"forwardAvatar text," +
					"forwardLevel integer," +
					"forwardComment text," +
					"downloadStatus integer," +
					"isCustom integer," +
					"audioType integer," +
					"isOrder integer," +
					"isFree integer," +
					"liveStatus integer)");
			
			// Same layout as discuss, keyed by serialNum instead of groupId.
			db.execSQL("create table hwgroup_discuss(_id integer primary key autoincrement," +
					"ownerId integer," +
					"discussId integer," +
					"serialNum text," +
					"userId integer," +
					"discussType integer," +
					"discussString text," +
					"discussContentLength integer," +
					"discussTime integer," +
					"readState integer," +
					"updateTime integer)");
			
		// collect_voice gains the uploader columns avatar, level and nickname, and the order
		// tables are created; albumorder here lacks isOff, which case 13 adds.
		case 12:
			db.execSQL("alter table collect_voice add column avatar text");
			db.execSQL("alter table collect_voice add column level integer");
			db.execSQL("alter table collect_voice add column nickname text");
			db.execSQL("create table albumorder(_id integer primary key autoincrement," +
					"ownerId integer," +
					"album_id integer, " +
					"albumName text," +
					"albumDesc text," +
					"albumVoiceCount integer," +
					"albumCover text," +
					"finishedStatus integer," +
					"updateVoiceCount integer)");
			db.execSQL("create table audioorder(_id integer primary key autoincrement," +
					"ownerId integer," +
					"voiceId integer," +
					"voiceName text," +
					"voicePath text," +
					"voiceLength integer," +
					"albumPic text," +
					"playCount integer)");
		case 13:
			// The guard keeps this step from running on a file whose user table already names
			// isFan, such as one built by onCreate; because the test looks only at user, a match
			// skips all four alters, including those on other tables.
			if(!tableHasColumn(db, "user", "isFan")) {
				db.execSQL("alter table user add column isFan integer");
				db.execSQL("alter table collect_voice add column voiceSize integer");
				db.execSQL("alter table downloadaudio add column formpagename text");
				db.execSQL("alter table albumorder add column isOff text");
			}
		// Adds the revenue columns to user and audioType to the download, audio and hwgroup_voice
		// tables, then falls into case 15.
		case 14:
			db.execSQL("alter table user add column revenueHasInc integer");
			db.execSQL("alter table user add column getRevenueIncLastTime integer");
			db.execSQL("alter table downloadaudio add column audioType text");
			db.execSQL("alter table audio add column audioType text");
			db.execSQL("alter table hwgroup_voice add column audioType integer");
		// Last step of the fall-through chain: every upgrade entering at 1 to 15 ends after this
		// case.
		case 15:
			// user表添加各种未读标记
			db.execSQL("alter table user add column updateFlags integer");
			db.execSQL("alter table user add column hasUnseeNewDynamic integer");
			db.execSQL("alter table user add column hasUnseeNewGroupMessage integer");
			db.execSQL("alter table user add column hasUnseeNewSubscrible integer");
			db.execSQL("alter table user add column hasUnseeNewFriendRequest integer");
			db.execSQL("alter table user add column hasUnseeNewRelatedToMe integer");
			db.execSQL("alter table user add column hasUnseeNewSystemNotice integer");
			db.execSQL("alter table user add column hasUnseeNewRadioNotice integer");
			db.execSQL("alter table user add column hasUnseeNewLetter integer");
			db.execSQL("alter table user add column hasUnseeNewFans integer");

			// 添加设备状态表
			db.execSQL("create table device_state(_id integer primary key autoincrement," +
					"ownerId integer," +
					"serialNum text," +
					"state integer," +
					"nickname text," +
					"desc text," +
					"avatar text," +
					"masterId text," +
					"masterNickname text," +
					"monitorPermis integer," +
					"talkPermis integer," +
					"playPermis integer," +
					"memberCount integer)");
			// 添加粉丝列表
			db.execSQL("create table fans(_id integer primary key autoincrement," +
					"ownerId integer," +
					"nickname text," +
					"avatar text," +
					"level integer," +
					"signature text," +
					"followState integer," +
					"friendState integer)");

			// voiceLength and voiceSize are text here, unlike the integer columns of the other
			// voice tables, so numeric sorting on them needs a cast.
			db.execSQL("create table friend_dynamic(_id integer primary key autoincrement," +
					"ownerId integer," +
					"userId integer," +
					"nickname text," +
					"avatar text," +
					"level integer," +
					"voiceId integer," +
					"voiceName text," +
					"voiceDesc text," +
					"voicePath text," +
					"voiceLength text," +
					"voiceSize text," +
					"smallPic text," +
					"largeVoicePic text," +
					"playCount integer," +
					"likeCount integer," +
					"commentCount integer," +
					"forwardCount integer," +
					"likeState integer," +
					"releaseTime integer," +
					"forwardUserId integer," +
					"forwardNickname text," +
					"forwardAvatar text," +
					"forwardLevel integer," +
					"forwardComment text," +
					"UpdCount integer," +
					"lastReqTime integer," +
					"totalCount integer," +
					"audioType integer)");

			db.execSQL("alter table hwgroup_voice add column isOrder integer ");
			db.execSQL("alter table hwgroup_voice add column isFree integer ");
			// break ends the chain, so the steps in cases 16 and 17 are not applied to files
			// entering below 16.
			break;

		// Reached only when the stored version is exactly 16; adds the application fields to
		// system_notice and stops.
		case 16:
			db.execSQL("alter table system_notice add column applyUserId integer ");
			db.execSQL("alter table system_notice add column applyNickname text ");
			db.execSQL("alter table system_notice add column msg text ");
			db.execSQL("alter table system_notice add column agreest integer ");
			db.execSQL("alter table system_notice add column groupName text ");
			break;

		// Reached only at stored version 17; adds live and audio type columns to the voice and
		// dynamic tables.
		case 17:
			db.execSQL("alter table group_voice add column liveStatus integer");
			db.execSQL("alter table group_voice add column audioType integer");
			db.execSQL("alter table release_voice add column audioType integer");
			db.execSQL("alter table friend_dynamic add column audioType integer");
			db.execSQL("alter table hwgroup_voice add column liveStatus integer");
			break;

		// oldVersion 0 or above 17 matches no case and leaves the schema unchanged; newVersion is
		// never read here.
		default:
			break;
		}
	}
	
	/**
	 * Answers whether a column name occurs in a table's stored create statement rather than
	 * reading its column list; any exception from the query is swallowed and reported as false.
	 */
	private boolean tableHasColumn(SQLiteDatabase db, String table, String column) {  
		// 通过建表语句中是否包含列名来判断列是否存在
        boolean result = false;  
        Cursor cursor = null;
        try{  
           // sqlite_master keeps each table's create statement in its sql column, rewritten by
           // alter table add. LIKE matches substrings, ignores ASCII case and treats _ as any
           // single character, so %isFan% also matches a longer name such as isFanOf.
           cursor = db.rawQuery("select * from sqlite_master where name = ? and sql like ?"
        		   , new String[]{table , "%" + column + "%"});  
           // Any returned row means the pattern matched; an empty cursor leaves result false.
           if(cursor != null && cursor.moveToFirst()){  
               result = true;  
           }   
        } catch (Exception e) {  
        } finally {  
           // Closing in finally releases the cursor whether the query throws, matches or finds
           // nothing.
           if(cursor != null && !cursor.isClosed()){  
              cursor.close();  
           }  
        }  
        return result;  
	}  
	
	/**
	 * Creates the tables shared by onCreate and the version 6 to 8 upgrade path. Each statement is
	 * a plain create table, so it throws if that table already exists; each definition already
	 * holds the columns later upgrade cases add.
	 */
	private void createTables(SQLiteDatabase db){
		db.execSQL("create table friend_request(_id integer primary key autoincrement," +
				"fromUserId text," +
				"status text," +
				"fromNickName text," +
				"fromAvatar text," +
				"fromLevel text," +
				"requestTime text," +
				"toUserId text," +
				"message text," +
				"ownId text," +
				"updateTime text)");
		
		db.execSQL("create table relate_me(_id integer primary key autoincrement," +
				"noticeType text," +
				"fromUserId text," +
				"fromNickName text," +
				"fromAvatar text," +
				"fromLevel text," +
				"voiceId text," +
				"voiceName text," +
				"voicePic text," +
				"toUserId text," +
				"toNickName text," +
				"commentId text," +
				"commentType text," +
				"commentLength text," +
				"createTime text," +
				"commentContent text," +
				"replyId text," +
				"replyType text," +
				"replyLength text," +
				"replyContent text," +
				"replyCreateTime text," +
				"lastReplyId text," +
				"lastReplyLength text," +
				"lastReplyContent text," +
				"lastCreateTime text," +
				"fId text," +
				"middleUserId text," +
				"middleNickName text," +
				"middleAvatar text," +
				"middleLevel text," +
				"ownId text ," +
				"updateTime text)");
		
		// Columns from applyUserId to groupName match those case 16 adds to older files.
		db.execSQL("create table system_notice(_id integer primary key autoincrement," +
				"noticeId text," +
				"messageType text," +
				"relId text," +
				"releaseTime text," +
				"title text," +
				"content text," +
				"linkAdress text," +
				"status text," +
				"ownId text," +
				"updateTime text," +
				"applyUserId integer," +
				"applyNickname text," +
				"msg text," +
				"agreest integer," +
				"groupName text)");
		
		db.execSQL("create table radio_notice(_id integer primary key autoincrement," +
				"userId text," +
				"status text," +
				"releaseTime text ," +
				"voiceId text," +
				"voiceName text," +
				"ownId text," +
				"updateTime text," +
				"unreadcount integer," +
				"nickname text," +
				"avatar text," +
				"level integer)");
		
		db.execSQL("create table dialogue(_id integer primary key autoincrement," +
				"fromUserId text," +
				"toUserId text ," +
				"dialogueId text," +
				"dialogueType text ," +
				"dialogueContent text," +
				"dialogueContentLength text," +
				"voiceId text," + 
				"voiceName text," +
				"voicePic text," +
				"voicePath text," + 
				"sendTime text," +
				"receiveTime text," +
				"isRead text," +
				"readTime text," +
				"ownId text," +
				"updateTime text," +
				"sessionId text," +
				"status integer)");
		
		db.execSQL("create table dialogue_list(_id integer primary key autoincrement," +
				"toUserId integer," +
				"nickname text," +
				"avatar text," +
				"level integer," +
				"ownerId integer," +
				"unreadCount integer," +
				"message text," +
				"messageTime text)");
		
		// No unique constraint covers Table_Name, groupId, collectId, serialNum or ownerId, so
		// duplicate control rows are possible unless callers replace them.
		db.execSQL("create table cache_controller(_id integer primary key autoincrement," +
				"Table_Name text," +
				"Interval integer," +
				"Update_Time text," +
				"groupId integer," +
				"collectId integer," +
				"serialNum text," +
				"ownerId integer," +
				"Remarks text)");
		
		// Queries must use the name _group; the bare word group is an SQL keyword and cannot be
		// used unquoted as a table name.
		db.execSQL("create table _group(_id integer primary key autoincrement," +
				"ownerId integer," +
				"groupId integer," +
				"groupName text," +
				"masterId integer," +
				"masterName text," +
				"masterAvatar text," +
				"groupImage text," +
				"groupType integer," +
				"memberCount integer," +
				"soundCount integer," +
				"isJoinAudit integer," +
				"memberUserId text," +
				"groupVoiceId text," +
				"groupDiscussId text," +
				"joinTime text," +
				"createTime text," +
				"groupDesc text," +
				"updateTime text," +
				"newMessage integer)");
		
		// liveStatus and audioType are part of the fresh definition; older files get them in case
		// 17.
		db.execSQL("create table group_voice(_id integer primary key autoincrement," +
				"ownerId integer," +
				"groupId integer," +
				"userId integer," +
				"nickname text," +
				"avatar text," +
				"level integer," +
				"voiceId integer," +
				"voiceName text," +
				"voiceLength integer," +
				"voicePic text," +
				"commentCount integer," +
				"forwardCount integer," +
				"likeCount integer," +
				"playCount integer," +
				"voiceDesc text," +
				"voiceSize integer," +
				"likeState integer," +
				"shareTime integer," +
				"publicState integer," +
				"voicePath text," +
				"forwardUserId integer," +
				"forwardNickname text," +
				"forwardAvatar text," +
				"forwardLevel integer," +
				"forwardComment text," +
				"liveStatus integer," +
				"audioType integer)");
		
		db.execSQL("create table discuss(_id integer primary key autoincrement," +
				"ownerId integer," +
				"discussId integer," +
				"groupId integer," +
				"userId integer," +
				"discussType integer," +
				"discussString text," +
				"discussContentLength integer," +
				"discussTime integer," +
				"readState integer," +
				"updateTime integer)");
		
		db.execSQL("create table group_member(_id integer primary key autoincrement," +
				"groupId integer," +
				"ownerId integer," +
				"userId integer," +
				"position integer," +
				"nickname text," +
				"avatar text," +
				"level integer," +
				"updateTime bigint)");
		
		// friendTime is present from the start; files entering the switch at version 9 or below
		// get it from case 9's alter.
		db.execSQL("create table friend(_id integer primary key autoincrement," +
				"userId integer," +
				"nickname text," +
				"avatar text," +
				"level integer," +
				"signature text," +
				"commonFriendCount integer," +
				"friendState integer," +
				"followState integer," +
				"ownerId integer," +
				"updateTime integer," +
				"friendTime integer)");
		
		db.execSQL("create table attention(_id integer primary key autoincrement," +
				"userId integer," +
				"nickname text," +
				"avatar text," +
				"level integer," +
				"signature text," +
				"followState integer," +
				"ownerId integer," +
				"updateTime integer)");
		
		db.execSQL("create table release_voice(_id integer primary key autoincrement," +
				"userId integer," +
				"nickname text," +
				"avatar text," +
				"level integer," +
				"voiceId integer," +
				"voiceName text," +
				"voiceDesc text," +
				"voicePath text," +
				"voiceLength integer," +
				"voiceSize integer," +
				"voicePic text," +
				"largeVoicePic text," +
				"playCount integer," +
				"forwardCount integer," +
				"likeCount integer," +
				"commentCount integer," +
				"forwardUserId integer," +
				"forwardNickname text," +
				"forwardLevel integer," +
				"forwardAvatar text," +
				"forwardComment text," +
				"releaseTime integer," +
				"likeState integer," +
				"publicState integer," +
				"ownerId integer," +
				"updateTime integer," +
				"audioType integer)");
		
		// avatar, level, nickname and voiceSize are already present; upgrades add them in cases 12
		// and 13.
		db.execSQL("create table collect_voice(_id integer primary key autoincrement," +
				"collectId integer," +
				"voiceId integer," +
				"voiceName text," +
				"voiceDesc text," +
				"voicePath text," +
				"voiceLength integer," +
				"voicePic text," +
				"playCount integer," +
				"collectTime integer," +
				"collectName text," +
				"ownerId integer," +
				"updateTime integer," +
				"avatar text," +
				"level integer," +
				"nickname text," +
				"voiceSize integer)");
		
		// Matches the definition case 8 recreates, so collect has the same shape whichever path
		// built it.
		db.execSQL("create table collect(_id integer primary key autoincrement," +
				"collectId integer," +
				"collectName text," +
				"collectCover text," +
				"updateTime integer," +
				"voiceIdArray text," +
				"voiceCount integer," +
				"ownerId integer)");
		
		db.execSQL("create table download_voice(_id integer primary key autoincrement," +
				"rfId integer," +
				"rfUserId integer," +
				"rftime integer," +
				"userId integer," +
				"nickname text," +
				"avatar text," +
				"level integer," +
				"voiceId integer," +
				"voiceName text," +
				"voiceDesc text," +
				"voicePath text," +
				"voiceLength integer," +
				"voiceSize integer," +
				"voicePic text," +
				"playCount integer," +
				"forwardCount integer," +
				"likeCount integer," +
				"commentCount integer," +
				"ownerId integer," +
				"updateTime integer)");

		db.execSQL("create table draft_voice(_id integer primary key autoincrement," +
				"voiceName text," +
				"voiceDesc text," +
				"voicePath text," +
				"voiceLength integer," +
				"voiceSize integer," +
				"voicePic text," +
				"releaseTime integer," +
				"syncState integer," +
				"ownerId integer," +
				"updateTime integer)");

		// clickTime is present here; case 10 adds it to older files.
		db.execSQL("create table subscribe_album(_id integer primary key autoincrement," +
				"ownerId integer," +
				"album_id integer," +
				"albumCover text," +
				"albumName text," +
				"createTime text," +
				"albumDesc text," +
				"userId integer," +
				"nickname text," +
				"avatar text," +
				"level integer," +
				"albumVoiceCount integer," +
				"albumType integer," +
				"subscribeCount integer," +
				"updateVoiceCount integer," +
				"isSubscribe integer," +
				"albumVoiceIdArray text," +
				"updateTime integer," +
				"clickTime integer)");

		db.execSQL("create table recommend_album(_id integer primary key autoincrement," +
				"ownerId integer," +
				"album_id integer," +
				"albumCover text," +
				"albumName text," +
				"createTime text," +
				"albumDesc text," +
				"userId integer," +
				"nickname text," +
				"avatar text," +
				"level integer," +
				"albumVoiceCount integer," +
				"albumType integer," +
				"subscribeCount integer," +
				"updateVoiceCount integer," +
				"isSubscribe integer," +
				"albumVoiceIdArray text," +
				"updateTime integer)");

		// isOff is declared text, unlike the integer flags in the other tables.
		db.execSQL("create table albumorder(_id integer primary key autoincrement," +
				"ownerId integer," +
				"album_id integer, " +
				"albumName text," +
				"albumDesc text," +
				"albumVoiceCount integer," +
				"albumCover text," +
				"finishedStatus integer," +
				"updateVoiceCount integer," +
				"isOff text)");
		db.execSQL("create table audioorder(_id integer primary key autoincrement," +
				"ownerId integer," +
				"voiceId integer," +
				"voiceName text," +
				"voicePath text," +
				"voiceLength integer," +
				"albumPic text," +
				"playCount integer)");

		db.execSQL("create table mine_notice(_id integer primary key autoincrement," +
				"ownerId integer," +
				"noticeId integer," +
				"noticeType integer," +
				"voiceId integer," +
				"relId integer," +
				"fromUserId integer," +
				"toUserId integer," +
				"createTime text," +
				"dealTime text," +
				"fromNickname text," +
				"content text," +
				"readState integer)");

		db.execSQL("create table notice_unreadcount(_id integer primary key autoincrement," +
				"messageType integer," +
				"ownerId integer," +
				"unreadCount integer)");

		db.execSQL("create table hwgroup(_id integer primary key autoincrement," +
				"ownerId integer," +
				"serialNum text," +
				"groupName text," + 
				"masterId integer," +
				"masterName text," +
				"masterAvatar text," +
				"groupImage text," +
				"groupType integer," +
				"memberCount integer," +
				"soundCount integer," +
				"isJoinAudit integer," +
				"memberUserId text," +
				"groupVoiceId text," +
				"groupDiscussId text," +
				"joinTime text," +
				"createTime text," +
				"groupDesc text," +
				"updateTime text," +
				"newMessage integer)");

		db.execSQL("create table hwgroup_member(_id integer primary key autoincrement," +
				"serialNum text," +
				"ownerId integer," +
				"userId integer," +
				"position integer," +
				"nickname text," +
				"avatar text," +
				"level integer," +
				"updateTime bigint)");

		db.execSQL("create table hwgroup_voice(_id integer primary key autoincrement," +
				"ownerId integer," +
				"serialNum text," +
				"userId integer," +
				"nickname text," +
				"avatar text," +
				"level integer," +
				"voiceId integer," +
				"voiceName text," +
				"voiceLength integer," +
				"voicePic text," +
				"commentCount integer," +
				"forwardCount integer," +
				"likeCount integer," +
				"playCount integer," +
				"voiceDesc text," +
				"voiceSize integer," +
				"likeState integer," +
				"shareTime integer," +
				"publicState integer," +
				"voicePath text," +
				"forwardUserId integer," +
				"forwardNickname text," +
				"forwardAvatar text," +
				"forwardLevel integer," +
				"forwardComment text," +
				"downloadStatus integer," +
				"isCustom integer," +
				"audioType integer," +
				"isOrder integer," +
				"isFree integer," +
				"liveStatus integer)");

		db.execSQL("create table hwgroup_discuss(_id integer primary key autoincrement," +
				"ownerId integer," +
				"discussId integer," +
				"serialNum text," +
				"userId integer," +
				"discussType integer," +
				"discussString text," +
				"discussContentLength integer," +
				"discussTime integer," +
				"readState integer," +
				"updateTime integer)");

		// DeviceStateDao reads and writes this table by serialNum; the schema enforces no
		// uniqueness, so that class deletes any existing row before inserting.
		db.execSQL("create table device_state(_id integer primary key autoincrement," +
				"ownerId integer," +
				"serialNum text," +
				"state integer," +
				"nickname text," +
				"desc text," +
				"avatar text," +
				"masterId text," +
				"masterNickname text," +
				"monitorPermis integer," +
				"talkPermis integer," +
				"playPermis integer," +
				"memberCount integer)");
		// 添加粉丝列表
		db.execSQL("create table fans(_id integer primary key autoincrement," +
				"ownerId integer," +
				"userId integer," +
				"nickname text," +
				"avatar text," +
				"level integer," +
				"signature text," +
				"followState integer," +
				"friendState integer)");
		// 好友动态
		db.execSQL("create table friend_dynamic(_id integer primary key autoincrement," +
				"ownerId integer," +
				"userId integer," +
				"nickname text," +
				"avatar text," +
				"level integer," +
				"voiceId integer," +
				"voiceName text," +
				"voiceDesc text," +
				"voicePath text," +
				"voiceLength text," +
				"voiceSize text," +
				"smallPic text," +
				"largeVoicePic text," +
				"playCount integer," +
				"likeCount integer," +
				"commentCount integer," +
				"forwardCount integer," +
				"likeState integer," +
				"releaseTime integer," +
				"forwardUserId integer," +
				"forwardNickname text," +
				"forwardAvatar text," +
				"forwardLevel integer," +
				"forwardComment text," +
				"UpdCount integer," +
				"lastReqTime integer," +
				"totalCount integer," +
				"audioType integer)");
	}

	/**
	 * Delegates to SQLiteOpenHelper, which closes the database it opened; a later
	 * getReadableDatabase or getWritableDatabase call opens it again.
	 */
	@Override
	public synchronized void close() {
		super.close();
	}
}
