/*
 * Builds the list of discovery channel sections for a settings view. It fills the list first from
 * a stored reply blob, then from a network request, and falls back to a built-in set when neither
 * yields data. load() creates the blob cache lazily and calls loadSections, which parses any
 * cached reply and, when the network is up, also sends a request. That reply is parsed the same
 * way and, if its state is 200, written back to the cache. The cached bytes, the fromCache flag
 * and the sections list are shared by these paths, so a later network reply replaces what the
 * cache showed first.
 */
package com.fenbenix.data.cache;

import Jjd.messagePush.vo.discover.req.HwAppSectionSummaryListReq;
import Jjd.messagePush.vo.discover.resp.HwAppSectionSummaryListResp;
import Jjd.messagePush.vo.discover.resp.HwAppSectionSummaryListResp.ObjSection;
import Jjd.messagePush.vo.discover.resp.HwAppSectionSummaryListResp.ObjSectionRel;

import android.content.Context;

import com.fenbenix.application.AppApplication;
import com.fenbenix.database.BlobCacheDao;
import com.fenbenix.library.util.NetworkUtil2;
import com.fenbenix.model.Album;
import com.fenbenix.model.Audio;
import com.fenbenix.model.FindMoreType;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.presenter3.SettingsView;
import com.fenbenix.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

	/**
	 * 这个类存在的目的就是加载缓存中的分类建立频道列表 
	 */
	
	public class SectionLoader{
		private Context context;
		/**
		 * Created lazily by load(). saveCache skips writing while it is still null, for example if
		 * requestSections is called before load().
		 */
		private BlobCacheDao cache;
		/**
		 * Receives the built list through onSectionsLoaded and request failures through
		 * onSectionError.
		 */
		private SettingsView listener;//adapter的回调
		/**
		 * Only stores its arguments. Nothing is read or requested until load() is called.
		 */
		public SectionLoader(SettingsView listener,Context context){
			this.listener = listener;
			this.context = context;
		}
		/**
		 * Set once a cached reply has been parsed. After that, a reply with zero sections leaves
		 * the cached list on screen instead of switching to the built-in defaults.
		 */
		private boolean fromCache;
		/**
		 * Replaced with a new list on each parse or default load rather than cleared, so a list
		 * already handed to the listener is not changed afterwards.
		 */
		private ArrayList<FindMoreType> sections = new ArrayList<FindMoreType>();
		/**
		 * Holds the last blob read from the cache. onError3 treats null here as "nothing shown
		 * yet" and loads the defaults.
		 */
		private byte[]cachedBytes = null ;
		/**
		 * The cache must exist before loadSections runs, because both branches read from it.
		 */
		public void load(){
			if(cache==null){
				cache= new BlobCacheDao(context);
			}
			loadSections();
		}
		
		private void loadSections(){
			// Offline, only the cache or the built-in defaults can supply sections, and no request
			// is sent.
			boolean n = NetworkUtil2.isNetworkAvailable(AppApplication.context);
			if(!n){
				// The same constant serves as the cache key and as the message type of the request
				// and reply. The second argument 0 matches the 0 that saveCache writes with.
				cachedBytes = cache.getBlob(-268242912, 0);
				if(cachedBytes!=null){
					fromCache = true ;
					parseSections(cachedBytes);
				}else{
					// No network and nothing cached: the fixed default sections are shown.
					loadDefaultSections();
				}
			}else{
				if(cache!=null){
					cachedBytes = cache.getBlob(-268242912, 0);
					// Parsing the cached reply first fills the view while the request is pending;
					// the reply later replaces this list.
					if(cachedBytes!=null){//不停网也先读取缓存
						fromCache = true ;
						parseSections(cachedBytes);
					}			
				}
				requestSections();
			}
		}
		
		/**
		 * Sends the summary-list request for the current user, whose object must be non-null here.
		 * The reply arrives asynchronously through the callback below.
		 */
		public void requestSections(){
			HwAppSectionSummaryListReq hwAppSectionSummaryListReq = new HwAppSectionSummaryListReq.Builder()		
			.userId(AppApplication.currentUser.getUserId()).build();
			SessionManager.getInstance(context).sendBytes(-268242912, hwAppSectionSummaryListReq.toByteArray(), new MessageCallback(){
				@Override
				public void onConnected() {
					
				}
	
				@Override
				public void onMessage(Frame frame) {
					// Frames of any other message type are ignored, so only replies to this
					// request change the sections.
					if(frame.getMsgType() == -268242912){
						// The reply is shown before its state is checked, and only a state-200
						// reply is stored. A failing reply therefore never overwrites a good
						// cached one.
						parseSections(frame.getMsg());
						if(isGoodReply(frame.getMsg())){
							saveCache(frame.getMsg(), 0);
						}
					}
					
				}
	
				@Override
				public void onError3(int status) {
					// If a cached list is already on screen it stays. Otherwise the defaults are
					// shown before the error status is reported.
					if(cachedBytes == null){
						loadDefaultSections();
					}
					if(listener!= null){
						listener.onSectionError(status);
					}
				}
	
				
			});
		}
	
		
		
		/**
		 * Decodes the bytes with the shared Wire parser a second time. Any decoding exception
		 * counts as a bad reply, so bytes that fail to decode are never cached.
		 */
		private boolean isGoodReply(byte[] content){
			try {
				return PushHandler.getInstance().wire.parseFrom(content, HwAppSectionSummaryListResp.class).state==200;
			} catch (Exception e) {
				return false;
			}
		}
		
		/**
		 * A reply whose state is not 200 is skipped entirely, leaving the previous sections in
		 * place. Any exception while decoding or walking the reply leads to the defaults via the
		 * catch block, even if a cached list was shown earlier.
		 */
		private void parseSections(byte[] content){
			try {
				HwAppSectionSummaryListResp hwAppSectionSummaryListResp = PushHandler.getInstance().wire.parseFrom(content, HwAppSectionSummaryListResp.class);
					if(hwAppSectionSummaryListResp.state==200){
						// A fresh list, so sections from an earlier parse are not mixed with this
						// reply.
						sections = new ArrayList<FindMoreType>();
						List<ObjSection> objSectionLst = hwAppSectionSummaryListResp.result.objSection;
						for(int i = 0; i< objSectionLst.size(); i++){
							FindMoreType f = new FindMoreType();
							f.setParentType(objSectionLst.get(i).sectionParentType);  		//parentType
							f.setSectionType(objSectionLst.get(i).sectionType);				//sectionid
							f.setSectionName(objSectionLst.get(i).sectionName);     			//classname
							f.setSectionIcon(objSectionLst.get(i).sectionIcon);				//icon
		
							// Read without a null check. A section without a relation list throws,
							// and the catch block shows the defaults.
							List<ObjSectionRel> objSectionRelLst  = objSectionLst.get(i).objSectionRelList.objSectionRel;
							
							List<Audio>audios = new ArrayList<Audio>();
							List<Album>albums = new ArrayList<Album>();
							// Parent type 0 means audio items; any other parent type with items
							// gives albums. For example, parent type 1 with three relations yields
							// three Album objects and an empty audio list. A section with no
							// relations gets two empty lists.
							if(objSectionRelLst.size()>0 && objSectionLst.get(i).sectionParentType == 0){   //voice
								for(int j = 0; j < objSectionRelLst.size();j++){
									Audio audio = new Audio();
									audio.setVoiceId(objSectionRelLst.get(j).voiceId);
									// Only the first picture is used. When the list is null or
									// empty, the picture is left unset.
									if(objSectionRelLst.get(j).voicePic!=null&&objSectionRelLst.get(j).voicePic.size()>0){
										audio.setVoicePic(AppUtils.toImageUrl(objSectionRelLst.get(j).voicePic.get(0)));
									}
									audio.setVoiceName(objSectionRelLst.get(j).voiceName);
									// Raw server paths are turned into full URLs here, so the view
									// receives ready-to-load addresses.
									audio.setVoicePath(AppUtils.toAudioUrl(objSectionRelLst.get(j).voicePath));
									audio.setFromSection(true);
									audio.setVoiceType(objSectionRelLst.get(j).voiceType);
									audios.add(audio);
								}
							}else if(objSectionRelLst.size()>0){ //album
								for(int j = 0; j < objSectionRelLst.size();j++){
									Album al = new Album();
									al.setAlbumId(objSectionRelLst.get(j).albumId);
									al.setAlbumName(objSectionRelLst.get(j).albumName);
									al.setAlbumCover(AppUtils.toImageUrl(objSectionRelLst.get(j).albumCover));
									al.setSubscribeCount(objSectionRelLst.get(j).subscribeCount);   				// 收听数
									al.setVoiceCount(objSectionRelLst.get(j).albumVoiceCount);  				// 包含音频的数量；
									al.setAlbumDesc(objSectionRelLst.get(j).albumDesc);						// 简介
									al.setAlbumType(objSectionRelLst.get(j).albumType);
									albums.add(al);
								}
							}
							// Both lists are always set, so the view never gets null lists from a
							// parsed section; one of them is empty.
							f.setAudioList(audios);
							f.setAlbumList(albums);
							sections.add(f);
						}
						// sections is non-null at this point, so only the size matters. A reply
						// with zero sections reaches the defaults only when nothing came from the
						// cache.
						if (sections != null && sections.size() > 0) {
							listener.onSectionsLoaded(sections,false);
						}else if(!fromCache){ //缓存无数据，且网络返回异常
							loadDefaultSections();
						}
						
					}
					
					
			} catch (Exception e) {
				e.printStackTrace();
				// A cached blob that cannot be decoded also ends here, so a corrupt cache still
				// leaves the view filled.
				loadDefaultSections();
			}
		}
		/**
		 * Builds eight fixed sections with three items each. Five are audio sections with parent
		 * type 0 (section types 1, 2, 3, 4 and 7), and three are album sections with parent type 1
		 * (section types 5, 6 and 14). Nothing here is written to the cache, so a later successful
		 * reply still replaces them.
		 */
		private void loadDefaultSections(){
			FindMoreType f = new FindMoreType();
			// Parent type 0 matches the audio branch of parseSections, so these entries look like
			// server-built audio sections.
			f.setParentType(0L);
			f.setSectionType(1L);
			f.setSectionName("今日头条");
			List<Audio>audios = new ArrayList<Audio>();
			
				Audio audio  =  new Audio();
				audio.setVoiceId(352298);
				// Image names go through the same URL conversion as server data.
				audio.setVoicePic(AppUtils.toImageUrl("6dc39a320a4002f827ad925f6842e4ce.jpg"));
				audio.setVoiceName("福原爱产后晒娃，赞中国坐月子文化");
				
				Audio audio2 = new Audio();
				audio2.setVoiceId(352259);
				audio2.setVoicePic(AppUtils.toImageUrl("55881b8118ae60bd214486a3293d9abe.jpg"));
				audio2.setVoiceName("papi酱注册商标遭拒后起诉被驳回");
				
				Audio audio3 = new Audio();
				audio3.setVoiceId(351255);
				audio3.setVoicePic(AppUtils.toImageUrl("3c31b9b3c8ea1e62ab0000ecee677e1c.jpg"));
				audio3.setVoiceName("美国民调：六成女性曾遭职场性骚扰");
				
				audios.add(audio);
				audios.add(audio2);
				audios.add(audio3);
				f.setAudioList(audios);
			
			FindMoreType f2 = new FindMoreType();
			
			f2.setParentType(0L);
			f2.setSectionType(2L);
			f2.setSectionName("猜你喜欢");
			List<Audio>audios2 = new ArrayList<Audio>();
		
				Audio audio4  =  new Audio();
				audio4.setVoiceId(351253);
				audio4.setVoicePic(AppUtils.toImageUrl("176cc5b7ebf56e77efce1d8b947e785a.png"));
				audio4.setVoiceName("心存感恩的人，整个世界都是光明的");
				
				Audio audio5  =  new Audio();
				audio5.setVoiceId(350623);
				audio5.setVoicePic(AppUtils.toImageUrl("25fc7b947afc3c978b60f3c96233cc67.jpg"));
				audio5.setVoiceName("东方快车谋杀案第六章");
				
				Audio audio6 = new Audio();				
				audio6.setVoiceId(351010);
				audio6.setVoicePic(AppUtils.toImageUrl("222788571050bacc5a61a1dea042a7aa.png"));
				audio6.setVoiceName("手机圈视点每日新闻总第1155期（语音版）");
		
				audios2.add(audio4);
				audios2.add(audio5);
				audios2.add(audio6);
				f2.setAudioList(audios2);
				
			FindMoreType f3 = new FindMoreType();
			
			f3.setParentType(0L);
			f3.setSectionType(3L);
			f3.setSectionName("音乐前线");
			List<Audio>audios3 = new ArrayList<Audio>();
				
				Audio audio7  =  new Audio();
				audio7.setVoiceId(207319);
				audio7.setVoicePic(AppUtils.toImageUrl("1e34a2fa85e19aa535fb38fce0524e22.png"));
				audio7.setVoiceName("FM好声音0830A（DJ白雪）自然卷《小苹果》");
				
				Audio audio8  =  new Audio();
				audio8.setVoiceId(207258);
				audio8.setVoicePic(AppUtils.toImageUrl("70a6b656fca7f0f46b64f90deae28a60.jpeg"));
				audio8.setVoiceName("我愿为你画地为牢-薇薇");
				
				Audio audio9 = new Audio();				
				audio9.setVoiceId(206952);
				audio9.setVoicePic(AppUtils.toImageUrl("5cbd891092fcce2de9c6fdc4e7e2458c.jpeg"));
				audio9.setVoiceName("3D盗墓笔记命局热血催泪张起灵");
		
				audios3.add(audio7);
				audios3.add(audio8);
				audios3.add(audio9);
				f3.setAudioList(audios3);
				
			FindMoreType f4 = new FindMoreType();
			
			f4.setParentType(0L);
			f4.setSectionType(4L);
			f4.setSectionName("脱口秀场");
			List<Audio>audios4 = new ArrayList<Audio>();
				
				Audio audio10  =  new Audio();
				audio10.setVoiceId(207333);
				audio10.setVoicePic(AppUtils.toImageUrl("7d4df57a1cbfc070eaf5cf5b66cb27db.jpeg"));
				audio10.setVoiceName("贾话连篇之一元面值的人民币，硬币与纸币为何也有南北之分？");
				
				Audio audio11  =  new Audio();
				audio11.setVoiceId(207255);
				audio11.setVoicePic(AppUtils.toImageUrl("dab6678a931403c7a7193affc2d5a78b.jpeg"));
				audio11.setVoiceName("扒一扒爽妹子的感情路｜主播：伊呀");
				
				Audio audio12 = new Audio();				
				audio12.setVoiceId(206953);
				audio12.setVoicePic(AppUtils.toImageUrl("aeed1e2cf5ac54675c66f8567dcba189.jpeg"));
				audio12.setVoiceName("微信爆出严重安全漏洞，方片记事，端传媒新闻");
		
				audios4.add(audio10);
				audios4.add(audio11);
				audios4.add(audio12);
				f4.setAudioList(audios4);
				
			FindMoreType f5 = new FindMoreType();
			
			f5.setParentType(0L);
			f5.setSectionType(7L);
			f5.setSectionName("亲子乐园");
			List<Audio>audios5 = new ArrayList<Audio>();
			
				Audio audio13  =  new Audio();
				audio13.setVoiceId(207332);
				audio13.setVoicePic(AppUtils.toImageUrl(" b004a8382f6bcb531a65c537551c85e5.jpeg"));
				audio13.setVoiceName("最温柔的口琴，让宝宝沦陷在这夏夜的静");
				
				Audio audio14  =  new Audio();
				audio14.setVoiceId(207331);
				audio14.setVoicePic(AppUtils.toImageUrl("dfc68d7285be7f0ab87e9d310bd77971.jpeg"));
				audio14.setVoiceName("《超级飞侠——神秘的古堡》");
				
				Audio audio15 = new Audio();			
				audio15.setVoiceId(207330);
				audio15.setVoicePic(AppUtils.toImageUrl("9d8ef35ddecb2cd0d4b27c2a517153f5.jpeg"));
				audio15.setVoiceName("神奇校车：地球内部探秘");
		
				audios5.add(audio13);
				audios5.add(audio14);
				audios5.add(audio15);
				f5.setAudioList(audios5);
				
			FindMoreType f6 = new FindMoreType();
			
			// Parent type 1 marks an album section, so only the album list is set and the audio
			// list is left unset.
			f6.setParentType(1L);
			f6.setSectionType(5L);
			f6.setSectionName("百味书声");
			List<Album>albums6 = new ArrayList<Album>();
				/**
				 * 《红楼梦》
				 */
				
				Album album = new Album(); 
				album.setAlbumId(36759L);
				album.setAlbumName("蒋勋细说红楼梦");
				album.setAlbumCover(AppUtils.toImageUrl("uploads/audio/voice_album/1462426581362.jpg"));
				album.setAlbumDesc("从美的角度，从情感出发梳理《红楼梦》文本中渗透出的细微感觉");
				
				/**
				 * 盗墓笔记第一部
				 */
				
				Album album2 = new Album(); 
				album2.setAlbumId(128);
				album2.setAlbumName("盗墓笔记第一部");
				album2.setAlbumCover(AppUtils.toImageUrl("uploads/audio/voice_album/1470369533573.jpg"));
				album2.setAlbumDesc("调剂君大发淫威，让你哭着听歌。");
				
				/**
				 * 官场斗
				 */
				
				Album album3 = new Album(); 
				album3.setAlbumId(19213L);
				album3.setAlbumName("曹云金单口相声《官场斗》");
				album3.setAlbumCover(AppUtils.toImageUrl("uploads/audio/voice_album/1436293081516.jpg"));
				album3.setAlbumDesc("刘罗锅巧对乾隆智斗和坤。段子的内容，不光是君与臣之间斗，而且还有臣与臣之间的斗，臣与太后之间的斗");
				
		
				albums6.add(album);
				albums6.add(album2);
				albums6.add(album3);
				f6.setAlbumList(albums6);
				
			FindMoreType f7 = new FindMoreType();
			
			f7.setParentType(1L);
			f7.setSectionType(6L);
			f7.setSectionName("说学逗唱");
			List<Album>albums7 = new ArrayList<Album>();
				
				Album album4 = new Album(); 
				album4.setAlbumId(30020L);
				album4.setAlbumName("郭德纲济公传");
				album4.setAlbumCover(AppUtils.toImageUrl("uploads/audio/voice_album/1456212741950.jpg"));
				album4.setAlbumDesc("本书为我们讲述了济公惩奸除恶、济困扶危的故事");
			
				
				/**
				 * 调侃
				 */
				
				Album album5 = new Album(); 
				album5.setAlbumId(31992L);
				album5.setAlbumName("每天调戏一首歌");
				album5.setAlbumCover(AppUtils.toImageUrl("uploads/audio/voice_album/1470369533573.jpg"));
				album5.setAlbumDesc("调剂君大发淫威，让你哭着听歌。");
				
				/**
				 * 官场斗
				 */
				
				Album album6 = new Album(); 
				album6.setAlbumId(19213L);
				album6.setAlbumName("曹云金单口相声《官场斗》");
				album6.setAlbumCover(AppUtils.toImageUrl("uploads/audio/voice_album/1436293081516.jpg"));
				album6.setAlbumDesc("刘罗锅巧对乾隆智斗和坤。段子的内容，不光是君与臣之间斗，而且还有臣与臣之间的斗，臣与太后之间的斗");
				
		
				albums7.add(album4);
				albums7.add(album5);
				albums7.add(album6);
				f7.setAlbumList(albums7);
				
			
			FindMoreType f8 = new FindMoreType();
			
			f8.setParentType(1L);
			f8.setSectionType(14L);
			f8.setSectionName("健康养生");
			List<Album>albums8 = new ArrayList<Album>();
			
				/**
				 * 性趣悄悄话
				 */
				
				Album album7 = new Album(); 
				album7.setAlbumId(51397L);
				album7.setAlbumName("性趣悄悄话");
				album7.setAlbumCover(AppUtils.toImageUrl("uploads/audio/voice_album/10592254d6cb52b0d16f1de87f3bd433.png"));
				album7.setAlbumDesc("");
				
				/**
				 * 健康小语
				 */
				
				Album album8 = new Album(); 
				album8.setAlbumId(18987L);
				album8.setAlbumName("健康小语");
				album8.setAlbumCover(AppUtils.toImageUrl("uploads/audio/voice_album/1436371787684.jpg"));
				album8.setAlbumDesc("健康小语");
	
						
			
				/**
				 * 健康五字经
				 */
			
				Album album9 = new Album(); 
				album9.setAlbumId(19535L);
				album9.setAlbumName("健康五字经");
				album9.setAlbumCover(AppUtils.toImageUrl("uploads/audio/voice_album/1436371684537.jpg"));
				album9.setAlbumDesc("需要从日常生活的吃、睡、动、乐、防,健康五字经做起,");

				albums8.add(album7);
				albums8.add(album8);
				albums8.add(album9);
				f8.setAlbumList(albums8);

			
				// Any list parsed earlier is replaced instead of appended to.
				sections = new ArrayList<FindMoreType>();
				sections.add(f);
				sections.add(f2);
				sections.add(f3);
				sections.add(f4);
				sections.add(f5);
				sections.add(f6);
				sections.add(f7);
				sections.add(f8);

				// Called without a size check, since the list always holds the eight entries added
				// above.
				listener.onSectionsLoaded(sections,false);
		}
					
		/**
		 * Writes only when imgType is 0 or 1 and the cache exists; other values are ignored. The
		 * blob is stored with the current time under the same key that loadSections reads, so the
		 * next start, online or offline, parses this reply first.
		 */
		public void saveCache(byte[] content, int imgType) {
			if(imgType == 1 || imgType == 0){  //为刷新缓存
				if(cache != null){
					cache.saveBlob(-268242912, content, System.currentTimeMillis(), 0);
				}
			}
		}
	}
