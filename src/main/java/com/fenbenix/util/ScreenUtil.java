/*
 * Static factory that builds a new presenter, model or loader on every call, passing in the given
 * Context and, for some, a DAO built from that same Context. Most methods return their object
 * typed only by a callback interface, so callers depend on the contract rather than the concrete
 * class. Nothing is cached: two calls always yield two distinct objects, each with its own DAO.
 * Several methods near the end build the same concrete classes as earlier methods under other
 * names.
 */
package com.fenbenix.util;

import android.content.Context;

import com.fenbenix.contract.BuyCallbacks;
import com.fenbenix.contract.HistoryCallbacks;
import com.fenbenix.contract.GiftCallbacks;
import com.fenbenix.contract.TrackCallbacks;
import com.fenbenix.contract.BookmarkCallbacks;
import com.fenbenix.contract.FollowCallbacks;
import com.fenbenix.contract.ListenCallbacks;
import com.fenbenix.contract.ResourceCallbacks;
import com.fenbenix.contract.SubscribeCallbacks;
import com.fenbenix.contract.AlbumCallbacks;
import com.fenbenix.contract.OrderCallbacks;
import com.fenbenix.contract.CollectCallbacks;
import com.fenbenix.contract.NoticeCallbacks;
import com.fenbenix.contract.FavoriteCallbacks;
import com.fenbenix.contract.SearchCallbacks;
import com.fenbenix.contract.RouteCallbacks;
import com.fenbenix.contract.RecordCallbacks;
import com.fenbenix.contract.UploadCallbacks;
import com.fenbenix.contract.PlayCallbacks;
import com.fenbenix.contract.SessionCallbacks;
import com.fenbenix.contract.LocationCallbacks;
import com.fenbenix.contract.ReplyCallbacks;
import com.fenbenix.contract.DownloadCallbacks;
import com.fenbenix.database.AttentionDao;
import com.fenbenix.database.CollectVoiceDao;
import com.fenbenix.database.DraftVoiceDao;
import com.fenbenix.database.FriendDao;
import com.fenbenix.database.ReleaseVoiceDao;
import com.fenbenix.database.SearchKeywordDao;
import com.fenbenix.ad.callback.QuizCallbacks;
import com.fenbenix.ad.callback.HighlightCallbacks;
import com.fenbenix.ad.callback.NoteCallbacks;
import com.fenbenix.collect.AddFavoriteModel;
import com.fenbenix.collect.AddFavoriteVoicesModel;
import com.fenbenix.collect.DeleteFavoriteModel;
import com.fenbenix.collect.DeleteFavoriteVoicesModel;
import com.fenbenix.collect.DeleteVoiceModel;
import com.fenbenix.collect.EditFavoriteNameModel;
import com.fenbenix.collect.FollowManager;
import com.fenbenix.collect.FriendRequestManager;
import com.fenbenix.album.AlbumCommentApi;
import com.fenbenix.album.AlbumDetailLoader;
import com.fenbenix.album.AlbumListFetcher;
import com.fenbenix.album.AlbumOrderSyncer;
import com.fenbenix.album.AlbumVoiceListLoader;
import com.fenbenix.album.CommentListLoader;
import com.fenbenix.album.MoreAlbumListModel;
import com.fenbenix.album.PayAlbumModel;
import com.fenbenix.album.PromoCodePresenter;
import com.fenbenix.album.VoiceOrderSyncer;
import com.fenbenix.album.WishApi;
import com.fenbenix.album.WishListPresenter;
import com.fenbenix.data.cache.PaySectionModel;
import com.fenbenix.favorite.CollectVoiceListPresenter;
import com.fenbenix.favorite.CollectVoiceSyncPresenter;
import com.fenbenix.favorite.FansListModel;
import com.fenbenix.favorite.FavoritesPresenter;
import com.fenbenix.favorite.FollowingListModel;
import com.fenbenix.favorite.FriendListPresenter;
import com.fenbenix.favorite.OfflineVoiceLoader;
import com.fenbenix.favorite.ProfilePresenter;
import com.fenbenix.favorite.RadioStationListPresenter;
import com.fenbenix.favorite.VoiceListLoader;
import com.fenbenix.feed.RadioNewsPresenter;
import com.fenbenix.finance.AlbumSalesLoader;
import com.fenbenix.finance.IncomeLoader;
import com.fenbenix.finance.SalesUserListLoader;
import com.fenbenix.finance.SmsPasswordVerifier;
import com.fenbenix.finance.UserSalesLoader;
import com.fenbenix.finance.VoiceSalesLoader;
import com.fenbenix.finance.WithdrawAccountEditor;
import com.fenbenix.finance.WithdrawListPresenter;
import com.fenbenix.finance.WithdrawPasswordEditor;
import com.fenbenix.finance.WithdrawPresenter;
import com.fenbenix.group.GroupRecommendLoader;
import com.fenbenix.group.GroupVoiceNotJoinModel;
import com.fenbenix.h.live.LiveCommentModel;
import com.fenbenix.h.live.LiveCommentSender;
import com.fenbenix.h.live.LiveControlModel;
import com.fenbenix.h.live.LiveRecommendModel;
import com.fenbenix.h.live.LiveReserveModel;
import com.fenbenix.h.live.LiveRoomService;
import com.fenbenix.payment.PaymentModel;
import com.fenbenix.search.AlbumSearchPresenter;
import com.fenbenix.search.HotSearchPresenter;
import com.fenbenix.search.SearchHistoryPresenter;
import com.fenbenix.search.UserSearchPresenter;
import com.fenbenix.search.VoiceSearchPresenter;

/**
 * 创建presenter的factory类
 */

public class ScreenUtil {
   /**
    * The presenter gets its own SearchKeywordDao built from the same Context; callers see only the
    * TopicSearchCallbacks contract.
    */
   public static com.fenbenix.ad.callback.TopicCallbacks.TopicSearchCallbacks createSearchHistoryPresenter(Context context){
	   return new SearchHistoryPresenter(new SearchKeywordDao(context));
   }

   /**
    * Returned as TopicLifecycleCallbacks, so code that needs members of HotSearchPresenter beyond
    * that interface has to cast.
    */
   public static com.fenbenix.ad.callback.TopicCallbacks.TopicLifecycleCallbacks createHotSearchPresenter(Context context){
	   return new HotSearchPresenter(context);
   }

   /**
    * Typed as LoginCallbacks.LoginLifecycleCallbacks even though the object is a
    * VoiceSearchPresenter; holders of the result see only that interface's methods.
    */
   public static com.fenbenix.ad.callback.LoginCallbacks.LoginLifecycleCallbacks createVoiceSearchPresenter(Context context){
	   return new VoiceSearchPresenter(context);
   }

   /**
    * The user-search presenter is exposed through the ad.callback PayCallbacks contract, not the
    * contract package's PayCallbacks used by createIncomeLoader.
    */
   public static com.fenbenix.ad.callback.PayCallbacks.PayLifecycleCallbacks createUserSearchPresenter(Context context){
	   return new UserSearchPresenter(context);
   }

   /**
    * Album search is likewise exposed only through AccountCallbacks.AccountLifecycleCallbacks.
    */
   public static com.fenbenix.ad.callback.AccountCallbacks.AccountLifecycleCallbacks createAlbumSearchPresenter(Context context){
	   return new AlbumSearchPresenter(context);
   }
   /**
    * Returned as the ad.callback CommentCallbacks.CommentRequestCallback, a different type from
    * the contract package's CommentCallbacks.Request returned by createSmsPasswordVerifier.
    */
   public static com.fenbenix.ad.callback.CommentCallbacks.CommentRequestCallback createProfilePresenter(Context context){
	   return new ProfilePresenter(context);
   }

   /**
    * Returns the concrete class rather than an interface, so callers can use all of its public
    * members; the same holds for createFollowManager.
    */
   public static FriendRequestManager createFriendRequestManager(Context context){
	   return new FriendRequestManager(context);
   }

   public static FollowManager createFollowManager(Context context){
	   return new FollowManager(context);
   }

   /**
    * The friend list gets a FriendDao, the following list an AttentionDao, and the fans list no
    * DAO. All three share the BookmarkCallbacks.Request type, so a caller holding that type can
    * take any of them.
    */
   public static BookmarkCallbacks.Request createFriendListPresenter(Context context){
	   return new FriendListPresenter(context,new FriendDao(context));
   }

   public static BookmarkCallbacks.Request createFollowingListModel(Context context){
	   return new FollowingListModel(context,new AttentionDao(context));
   }

   public static BookmarkCallbacks.Request createFansListModel(Context context){
	   return new FansListModel(context);
   }

   /**
    * Favorites are exposed through NoteCallbacks.NoteRequestCallback from the ad.callback package.
    */
   public static NoteCallbacks.NoteRequestCallback createFavoritesPresenter(Context context){
	   return new FavoritesPresenter(context);
   }

   /**
    * The favorite add, delete, rename and add-voices models are all returned as concrete classes
    * and take only the Context.
    */
   public static AddFavoriteModel createAddFavoriteModel(Context context){
	   return new AddFavoriteModel(context);
   }

   public static DeleteFavoriteModel createDeleteFavoriteModel(Context context){
	   return new DeleteFavoriteModel(context);
   }

   public static EditFavoriteNameModel createEditFavoriteNameModel(Context context){
	   return new EditFavoriteNameModel(context);
   }

   public static AddFavoriteVoicesModel createAddFavoriteVoicesModel(Context context){
	   return  new AddFavoriteVoicesModel(context);
   }

   /**
    * Gets a CollectVoiceDao built from the same Context and is exposed only through
    * HighlightCallbacks.CollectVoiceSyncContract.
    */
   public static HighlightCallbacks.CollectVoiceSyncContract createCollectVoiceSyncPresenter(Context context){
	   return new CollectVoiceSyncPresenter(context,new CollectVoiceDao(context));
   }

   public static DeleteFavoriteVoicesModel createDeleteFavoriteVoicesModel(Context context){
	   return new DeleteFavoriteVoicesModel(context);
   }

   /**
    * Gets a fresh ReleaseVoiceDao. The offline loader below builds its own ReleaseVoiceDao plus a
    * DraftVoiceDao, so the two loaders never share a DAO instance.
    */
   public static ListenCallbacks.Request createVoiceListLoader(Context context){
	   return new VoiceListLoader(context,new ReleaseVoiceDao(context));
   }

   public static DeleteVoiceModel createDeleteVoiceModel(Context context){
	   return new DeleteVoiceModel(context);
   }

   public static ListenCallbacks.Request createOfflineVoiceLoader(Context context){
	   return new OfflineVoiceLoader(context,new ReleaseVoiceDao(context),new DraftVoiceDao(context));
   }

   /**
    * Its only storage helper is a DraftVoiceDao, not a CollectVoiceDao.
    */
   public static QuizCallbacks.VoiceListPresenter createCollectVoiceListPresenter(Context context){
	   return new CollectVoiceListPresenter(context,new DraftVoiceDao(context));
   }

   /**
    * Uses the ad.callback ReadCallbacks.AlbumListListener, distinct from the contract package's
    * ReadCallbacks.Request returned by createAlbumSalesLoader.
    */
   public static com.fenbenix.ad.callback.ReadCallbacks.AlbumListListener createAlbumListFetcher(Context context){
	   return new AlbumListFetcher(context);
   }
   /**
    * Returned as the concrete RadioStationListPresenter, without an interface type.
    */
   public static RadioStationListPresenter createRadioStationListPresenter(Context context){
	   return new RadioStationListPresenter(context);
   }
   /**
    * Album detail is typed as BuyCallbacks.Request.
    */
   public static BuyCallbacks.Request createAlbumDetailLoader(Context context){
	   return new AlbumDetailLoader(context);
   }
   /**
    * A fresh WishApi on every call; createBannerService builds the same class.
    */
   public static WishApi createWishApi(Context context){
	   return new WishApi(context);
   }

   /**
    * Album voice list is typed as GiftCallbacks.Request.
    */
   public static GiftCallbacks.Request createAlbumVoiceListLoader(Context context){
	   return new AlbumVoiceListLoader(context);
   }

   /**
    * User sales loader is typed as RouteCallbacks.Request.
    */
   public static RouteCallbacks.Request createUserSalesLoader(Context context){
	   return new UserSalesLoader(context);
   }

   /**
    * WishListPresenter is returned as PlayCallbacks.Request; createGiftService builds the same
    * class.
    */
   public static PlayCallbacks.Request createWishListPresenter(Context context){
	   return new WishListPresenter(context);
   }

   /**
    * Comment list loader is typed as TrackCallbacks.Request.
    */
   public static TrackCallbacks.Request createCommentListLoader(Context context){
	   return new CommentListLoader(context);
   }

   /**
    * Both the album comment API and the live comment sender below are returned as concrete
    * classes.
    */
   public static AlbumCommentApi createAlbumCommentApi(Context context){
	   return new AlbumCommentApi(context);
   }
   public static LiveCommentSender createLiveCommentSender(Context context){
	   return new LiveCommentSender(context);
   }
   /**
    * The album order syncer is typed as HistoryCallbacks.Result and the voice order syncer as
    * RecordCallbacks.Request, so the two results are not interchangeable despite their paired
    * names.
    */
   public static HistoryCallbacks.Result createAlbumOrderSyncer(Context context){
	   return new AlbumOrderSyncer(context);
   }
   public static RecordCallbacks.Request createVoiceOrderSyncer(Context context){
	   return new VoiceOrderSyncer(context);
   }
   /**
    * PaySectionModel comes from the data.cache package and is exposed as CollectCallbacks.Request;
    * createDraftService builds the same class.
    */
   public static CollectCallbacks.Request createPaySectionModel(Context context){
	   return new PaySectionModel(context);
   }
   /**
    * Fully qualified to tell the contract package's PayCallbacks apart from the ad.callback one
    * imported by name elsewhere.
    */
   public static com.fenbenix.contract.PayCallbacks.Request createIncomeLoader(Context context){
	   return new IncomeLoader(context);
   }
   /**
    * WithdrawListPresenter is typed as ReplyCallbacks.Request; createMediaService returns the same
    * class.
    */
   public static ReplyCallbacks.Request createWithdrawListPresenter(Context context){
	   return new WithdrawListPresenter(context);
   }
   /**
    * SmsPasswordVerifier is returned as contract CommentCallbacks.Request; createPlaylistService
    * builds the same class.
    */
   public static com.fenbenix.contract.CommentCallbacks.Request createSmsPasswordVerifier(Context context){
	   return new SmsPasswordVerifier(context);
   }
   /**
    * The withdraw account editor, password editor and presenter use the SessionCallbacks.Open,
    * DownloadCallbacks.Start and LocationCallbacks.Result types. The follow, block and favorite
    * service methods reuse these same three classes.
    */
   public static SessionCallbacks.Open createWithdrawAccountEditor(Context context){
	   return new WithdrawAccountEditor(context);
   }
   public static DownloadCallbacks.Start createWithdrawPasswordEditor(Context context){
	   return new WithdrawPasswordEditor(context);
   }
   public static LocationCallbacks.Result createWithdrawPresenter(Context context){
	   return new WithdrawPresenter(context);
   }
   /**
    * Album, voice and user sales loaders each come back under a different contract type:
    * ReadCallbacks, UploadCallbacks and SearchCallbacks.
    */
   public static com.fenbenix.contract.ReadCallbacks.Request createAlbumSalesLoader(Context context){
	   return new AlbumSalesLoader(context);
   }
   public static UploadCallbacks.Request createVoiceSalesLoader(Context context){
	   return new VoiceSalesLoader(context);
   }
   public static SearchCallbacks.Request createSalesUserListLoader(Context context){
	   return new SalesUserListLoader(context);
   }
   /**
    * PayAlbumModel as OrderCallbacks.Request; createCardService builds the same class under the
    * same type.
    */
   public static OrderCallbacks.Request createPayAlbumModel(Context context){
	   return new PayAlbumModel(context);
   }
   public static AlbumCallbacks.Request createMoreAlbumListModel(Context context){
	   return new MoreAlbumListModel(context);
   }
   /**
    * The group recommend and group not-joined loaders are typed as SubscribeCallbacks.Request and
    * FollowCallbacks.Request.
    */
   public static SubscribeCallbacks.Request createGroupRecommendLoader(Context context){
	   return new GroupRecommendLoader(context);
   }
   public static FollowCallbacks.Request createGroupVoiceNotJoinModel(Context context){
	   return new GroupVoiceNotJoinModel(context);
   }
   /**
    * PromoCodePresenter as FavoriteCallbacks.Request; createSceneService returns the same class.
    */
   public static FavoriteCallbacks.Request createPromoCodePresenter(Context context){
	   return new PromoCodePresenter(context);
   }
   /**
    * PaymentModel as NoticeCallbacks.Request; createProfileEditService builds the same class.
    */
   public static NoticeCallbacks.Request createPaymentModel(Context context){
	   return new PaymentModel(context);
   }
   /**
    * The five live-room objects each use a different contract type: PlayerCallbacks,
    * ProgressCallbacks, LoginCallbacks, VoteCallbacks and TagCallbacks, all from the contract
    * package.
    */
   public static com.fenbenix.contract.PlayerCallbacks.Request createLiveRoomService(Context context){
	   return new LiveRoomService(context);
   }
   public static com.fenbenix.contract.ProgressCallbacks.Request createLiveControlModel(Context context){
	   return new LiveControlModel(context);
   }
   public static com.fenbenix.contract.LoginCallbacks.Request createLiveReserveModel(Context context){
	   return new LiveReserveModel(context);
   }
   public static com.fenbenix.contract.VoteCallbacks.Request createLiveCommentModel(Context context){
	   return new LiveCommentModel(context);
   }
   public static com.fenbenix.contract.TagCallbacks.Request createLiveRecommendModel(Context context){
	   return new LiveRecommendModel(context);
   }
   /**
    * Radio news is typed as ResourceCallbacks.Request.
    */
   public static ResourceCallbacks.Request createRadioNewsPresenter(Context context){
	   return new RadioNewsPresenter(context);
   }
   /**
    * Builds a new PayAlbumModel, the same as createPayAlbumModel; the object is never shared with
    * one from that method.
    */
   public static OrderCallbacks.Request createCardService(Context context){
	   return new PayAlbumModel(context);
   }



   /**
    * From here on, each method builds a class already produced by an earlier factory, under the
    * same return type, and always as a new instance.
    */
   public static WishApi createBannerService(Context context){
	   return new WishApi(context);
   }
   /**
    * Same object kind as createWithdrawPasswordEditor.
    */
   public static DownloadCallbacks.Start createBlockService(Context context){
	   return new WithdrawPasswordEditor(context);
   }
   /**
    * Same object kind as createPaySectionModel.
    */
   public static CollectCallbacks.Request createDraftService(Context context){
	   return new PaySectionModel(context);
   }
   /**
    * Same object kind as createWithdrawAccountEditor.
    */
   public static SessionCallbacks.Open createFavoriteService(Context context){
	   return new WithdrawAccountEditor(context);
   }
   /**
    * Same object kind as createWithdrawPresenter.
    */
   public static LocationCallbacks.Result createFollowService(Context context){
	   return new WithdrawPresenter(context);
   }
   /**
    * Same object kind as createWishListPresenter.
    */
   public static PlayCallbacks.Request createGiftService(Context context){
	   return new WishListPresenter(context);
   }
   /**
    * Same object kind as createWithdrawListPresenter.
    */
   public static ReplyCallbacks.Request createMediaService(Context context){
	   return new WithdrawListPresenter(context);
   }
   /**
    * Same object kind as createSmsPasswordVerifier.
    */
   public static com.fenbenix.contract.CommentCallbacks.Request createPlaylistService(Context context){
	   return new SmsPasswordVerifier(context);
   }
   /**
    * Same object kind as createPaymentModel.
    */
   public static NoticeCallbacks.Request createProfileEditService(Context context){
	   return new PaymentModel(context);
   }
   /**
    * Same object kind as createPromoCodePresenter.
    */
   public static FavoriteCallbacks.Request createSceneService(Context context){
	   return new PromoCodePresenter(context);
   }
}
