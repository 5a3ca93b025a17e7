package com.fenbenix.util;

import android.content.Context;

import com.fenbenix.contract.AlbumDetailContract;
import com.fenbenix.contract.AlbumOrderContract;
import com.fenbenix.contract.AlbumSalesContract;
import com.fenbenix.contract.AlbumVoiceListContract;
import com.fenbenix.contract.CommentListContract;
import com.fenbenix.contract.GroupRecommendContract;
import com.fenbenix.contract.GroupVoiceNotJoinContract;
import com.fenbenix.contract.IncomeContract;
import com.fenbenix.contract.LiveCommentContract;
import com.fenbenix.contract.LiveControlContract;
import com.fenbenix.contract.LiveRecommendContract;
import com.fenbenix.contract.LiveReserveContract;
import com.fenbenix.contract.LiveRoomContract;
import com.fenbenix.contract.MoreAlbumListContract;
import com.fenbenix.contract.PayAlbumContract;
import com.fenbenix.contract.PaySectionContract;
import com.fenbenix.contract.PaymentContract;
import com.fenbenix.contract.PromoCodeContract;
import com.fenbenix.contract.RadioNewsContract;
import com.fenbenix.contract.SalesUserListContract;
import com.fenbenix.contract.SmsPasswordContract;
import com.fenbenix.contract.UserListContract;
import com.fenbenix.contract.UserSalesContract;
import com.fenbenix.contract.VoiceListContract;
import com.fenbenix.contract.VoiceOrderContract;
import com.fenbenix.contract.VoiceSalesContract;
import com.fenbenix.contract.WishListContract;
import com.fenbenix.contract.WithdrawAccountContract;
import com.fenbenix.contract.WithdrawContract;
import com.fenbenix.contract.WithdrawListContract;
import com.fenbenix.contract.WithdrawPasswordContract;
import com.fenbenix.database.AttentionDao;
import com.fenbenix.database.CollectVoiceDao;
import com.fenbenix.database.DraftVoiceDao;
import com.fenbenix.database.FriendDao;
import com.fenbenix.database.ReleaseVoiceDao;
import com.fenbenix.database.SearchKeywordDao;
import com.fenbenix.mvp.contract.AlbumListContract;
import com.fenbenix.mvp.contract.AlbumSearchContract;
import com.fenbenix.mvp.contract.CollectVoiceListContract;
import com.fenbenix.ad.callback.CollectVoiceSyncContract;
import com.fenbenix.mvp.contract.FavoritesContract;
import com.fenbenix.mvp.contract.ProfileContract;
import com.fenbenix.mvp.contract.SearchContract;
import com.fenbenix.mvp.contract.UserSearchContract;
import com.fenbenix.mvp.contract.VoiceSearchContract;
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
   public static SearchContract.HistoryPresenter createSearchHistoryPresenter(Context context){
	   return new SearchHistoryPresenter(new SearchKeywordDao(context));
   }

   public static SearchContract.HotPresenter createHotSearchPresenter(Context context){
	   return new HotSearchPresenter(context);
   }

   public static VoiceSearchContract.Presenter createVoiceSearchPresenter(Context context){
	   return new VoiceSearchPresenter(context);
   }

   public static UserSearchContract.Presenter createUserSearchPresenter(Context context){
	   return new UserSearchPresenter(context);
   }

   public static AlbumSearchContract.Presenter createAlbumSearchPresenter(Context context){
	   return new AlbumSearchPresenter(context);
   }
   public static ProfileContract.Presenter createProfilePresenter(Context context){
	   return new ProfilePresenter(context);
   }

   public static FriendRequestManager createFriendRequestManager(Context context){
	   return new FriendRequestManager(context);
   }

   public static FollowManager createFollowManager(Context context){
	   return new FollowManager(context);
   }

   public static UserListContract.Presenter createFriendListPresenter(Context context){
	   return new FriendListPresenter(context,new FriendDao(context));
   }

   public static UserListContract.Presenter createFollowingListModel(Context context){
	   return new FollowingListModel(context,new AttentionDao(context));
   }

   public static UserListContract.Presenter createFansListModel(Context context){
	   return new FansListModel(context);
   }

   public static FavoritesContract.Presenter createFavoritesPresenter(Context context){
	   return new FavoritesPresenter(context);
   }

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

   public static CollectVoiceSyncContract.Presenter createCollectVoiceSyncPresenter(Context context){
	   return new CollectVoiceSyncPresenter(context,new CollectVoiceDao(context));
   }

   public static DeleteFavoriteVoicesModel createDeleteFavoriteVoicesModel(Context context){
	   return new DeleteFavoriteVoicesModel(context);
   }

   public static VoiceListContract.Presenter createVoiceListLoader(Context context){
	   return new VoiceListLoader(context,new ReleaseVoiceDao(context));
   }

   public static DeleteVoiceModel createDeleteVoiceModel(Context context){
	   return new DeleteVoiceModel(context);
   }

   public static VoiceListContract.Presenter createOfflineVoiceLoader(Context context){
	   return new OfflineVoiceLoader(context,new ReleaseVoiceDao(context),new DraftVoiceDao(context));
   }

   public static CollectVoiceListContract.Presenter createCollectVoiceListPresenter(Context context){
	   return new CollectVoiceListPresenter(context,new DraftVoiceDao(context));
   }

   public static AlbumListContract.Presenter createAlbumListFetcher(Context context){
	   return new AlbumListFetcher(context);
   }
   public static RadioStationListPresenter createRadioStationListPresenter(Context context){
	   return new RadioStationListPresenter(context);
   }
   public static AlbumDetailContract.Presenter createAlbumDetailLoader(Context context){
	   return new AlbumDetailLoader(context);
   }
   public static WishApi createWishApi(Context context){
	   return new WishApi(context);
   }

   public static AlbumVoiceListContract.Presenter createAlbumVoiceListLoader(Context context){
	   return new AlbumVoiceListLoader(context);
   }

   public static UserSalesContract.Presenter createUserSalesLoader(Context context){
	   return new UserSalesLoader(context);
   }

   public static WishListContract.Presenter createWishListPresenter(Context context){
	   return new WishListPresenter(context);
   }

   public static CommentListContract.Presenter createCommentListLoader(Context context){
	   return new CommentListLoader(context);
   }

   public static AlbumCommentApi createAlbumCommentApi(Context context){
	   return new AlbumCommentApi(context);
   }
   public static LiveCommentSender createLiveCommentSender(Context context){
	   return new LiveCommentSender(context);
   }
   public static AlbumOrderContract.Presenter createAlbumOrderSyncer(Context context){
	   return new AlbumOrderSyncer(context);
   }
   public static VoiceOrderContract.Presenter createVoiceOrderSyncer(Context context){
	   return new VoiceOrderSyncer(context);
   }
   public static PaySectionContract.Presenter createPaySectionModel(Context context){
	   return new PaySectionModel(context);
   }
   public static IncomeContract.Presenter createIncomeLoader(Context context){
	   return new IncomeLoader(context);
   }
   public static WithdrawListContract.Presenter createWithdrawListPresenter(Context context){
	   return new WithdrawListPresenter(context);
   }
   public static SmsPasswordContract.Presenter createSmsPasswordVerifier(Context context){
	   return new SmsPasswordVerifier(context);
   }
   public static WithdrawAccountContract.Presenter createWithdrawAccountEditor(Context context){
	   return new WithdrawAccountEditor(context);
   }
   public static WithdrawPasswordContract.Presenter createWithdrawPasswordEditor(Context context){
	   return new WithdrawPasswordEditor(context);
   }
   public static WithdrawContract.Presenter createWithdrawPresenter(Context context){
	   return new WithdrawPresenter(context);
   }
   public static AlbumSalesContract.Presenter createAlbumSalesLoader(Context context){
	   return new AlbumSalesLoader(context);
   }
   public static VoiceSalesContract.Presenter createVoiceSalesLoader(Context context){
	   return new VoiceSalesLoader(context);
   }
   public static SalesUserListContract.Presenter createSalesUserListLoader(Context context){
	   return new SalesUserListLoader(context);
   }
   public static PayAlbumContract.Presenter createPayAlbumModel(Context context){
	   return new PayAlbumModel(context);
   }
   public static MoreAlbumListContract.Presenter createMoreAlbumListModel(Context context){
	   return new MoreAlbumListModel(context);
   }
   public static GroupRecommendContract.Presenter createGroupRecommendLoader(Context context){
	   return new GroupRecommendLoader(context);
   }
   public static GroupVoiceNotJoinContract.Presenter createGroupVoiceNotJoinModel(Context context){
	   return new GroupVoiceNotJoinModel(context);
   }
   public static PromoCodeContract.Presenter createPromoCodePresenter(Context context){
	   return new PromoCodePresenter(context);
   }
   public static PaymentContract.Presenter createPaymentModel(Context context){
	   return new PaymentModel(context);
   }
   public static LiveRoomContract.Presenter createLiveRoomService(Context context){
	   return new LiveRoomService(context);
   }
   public static LiveControlContract.Presenter createLiveControlModel(Context context){
	   return new LiveControlModel(context);
   }
   public static LiveReserveContract.Presenter createLiveReserveModel(Context context){
	   return new LiveReserveModel(context);
   }
   public static LiveCommentContract.Presenter createLiveCommentModel(Context context){
	   return new LiveCommentModel(context);
   }
   public static LiveRecommendContract.Presenter createLiveRecommendModel(Context context){
	   return new LiveRecommendModel(context);
   }
   public static RadioNewsContract.Presenter createRadioNewsPresenter(Context context){
	   return new RadioNewsPresenter(context);
   }



}
