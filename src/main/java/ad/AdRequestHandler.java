/*
 * Picks an ad for a placement and reports the result through an AdRequestCallback. requestAd first
 * obtains request data from the provider. loadAd then runs on the main looper and turns every
 * inventory ad into a weighted candidate. From there it either hands the request to an
 * AdTypeLoadTask on a new thread or selects locally, using a drop check and a weighted random draw
 * among cached ads. Task results come back through postShowInformation to onShowInformation on the
 * main looper. Errors routed through postResult pass retryOnNoAd, which may start a config refresh
 * before calling onError.
 */
package ad;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import assets.AdAssets;

import config.Config;
import config.ConfigHolder;

import core.AdCandidate;
import core.AdError;
import core.AdErrorCode;
import core.AdInventory;
import core.AdRepository;
import core.AdTypeLoadTask;
import core.AdTypeLoader;
import core.ConfigRefreshTask;
import core.RetryPolicy;
import core.SequenceTracker;
import core.WeightedCandidate;

import model.Ad;
import model.AdKey;
import model.AdWeight;

import request.AdChoice;
import request.AdRequest;
import request.AdResponse;
import request.AdSource;
import request.AdType;
import request.CacheProvider;
import request.Placement;
import request.RequestData;
import request.RequestDataProvider;

import result.Result;

import settings.AdSettings;
import settings.RefreshSettings;

import show.ErrorListener;
import show.ShowInformation;
import show.ShowInformationListener;

import tags.TagGroups;

import targeting.TargetingData;

import tracking.TrackingInfo;

import types.AdFormat;
import types.ErrorCategory;
import types.ShowInformationTypes;

/**
 * Loads ads for requests and reports the result to the callback on the main thread.
 */
public final class AdRequestHandler {
	/**
	 * Bound to the main looper in the constructor, so every post method runs its work on the main
	 * thread.
	 */
	public final Handler mainHandler;
	public final AdSource adSource;
	public final AdRepository adRepository;
	public final CacheProvider cacheProvider;
	public final AdTypeLoader adTypeLoader;
	/**
	 * Supplies the random source for drop checks and weighted picks, plus the cache lookup and
	 * retry policy used by local selection.
	 */
	public final AdRequestContext requestRandom;
	public final SequenceTracker sequenceTracker;
	public final RequestDataProvider errorReporter;

	static {
		AdRequestHandler.class.toString();
	}

	public AdRequestHandler(
			AdSource adSource,
			AdRepository adRepository,
			CacheProvider cacheProvider,
			AdTypeLoader adTypeLoader,
			AdRequestContext requestRandom,
			SequenceTracker sequenceTracker,
			RequestDataProvider errorReporter) {
		this.adSource = adSource;
		this.adRepository = adRepository;
		this.cacheProvider = cacheProvider;
		this.adTypeLoader = adTypeLoader;
		this.requestRandom = requestRandom;
		this.sequenceTracker = sequenceTracker;
		this.errorReporter = errorReporter;
		this.mainHandler = new Handler(Looper.getMainLooper());
	}

	/**
	 * Success continues into postLoadAd with the fetched request data; failure goes through
	 * postResult, so no-ad errors can still trigger a config refresh.
	 */
	public final void requestAd(Placement context, AdType adType, TagGroups tagGroups, AdRequestCallback callback) {
		errorReporter.fetch(context,
				vastApiVariables -> loadAdForRequest(adType, tagGroups, callback, vastApiVariables),
				10_000L,
				errorCode -> reportError(callback, errorCode)
		);
	}

	private void loadAdForRequest(AdType adType, TagGroups tagGroups, AdRequestCallback callback, RequestData requestBody) {
		postLoadAd(adType, requestBody, callback, tagGroups);
	}

	private void reportError(AdRequestCallback callback, AdError errorCode) {
		postResult(errorCode, callback);
	}

	/**
	 * posts loading of an ad to the main thread
	 */
	public final void postLoadAd(AdType adRequestType, RequestData data, AdRequestCallback callback, TagGroups group) {
		// Deferring to the main handler keeps loadAd, and the direct callback calls inside it, on
		// the main thread whatever thread the provider answered on.
		mainHandler.post(() -> loadAd(adRequestType, data, callback, group));
	}

	private void loadAd(
			AdType adRequestType,
			RequestData data,
			AdRequestCallback callback,
			TagGroups group) {
		// only load native ads if they are allowed
		if ((adRequestType == AdType.NATIVE) &&
				(!data.settings.nativeAllowed)) {
			// Native requests stop here with an error when the request settings forbid native ads.
			postResult(new AdError(AdErrorCode.LOAD_AD_ERROR_NATIVE_API_IS_NOT_ALLOWED), callback);
			return;
		}
		AdSource loadAdHandler = adSource;
		long currentTimeMillis = System.currentTimeMillis();
		ConfigHolder configHolder = loadAdHandler.configHolder;
		Config config;
		// Reads the current config under the holder's lock so a concurrent swap is seen whole; the
		// inventory is then read outside the lock.
		synchronized (configHolder.lock) {
			config = configHolder.config;
		}
		AdInventory inventory = config.inventory;
		Placement placement = data.placement;
		TargetingData targeting = loadAdHandler.targeting;
		ArrayList candidates = new ArrayList<>();
		// weigh every known ad for this placement and mark whether it can be shown
		for (Ad ad : (List<Ad>) inventory.ads) {
			// An ad missing from availableFromTimes counts as available from time 0.
			Long availableFrom = (Long) inventory.availableFromTimes.get(ad.key);
			long availableFromTime = availableFrom != null ? availableFrom.longValue() : 0L;
			String placementId = placement.id;
			AdKey adKey = ad.key;
			Map weightsByPlacement = inventory.weightsByPlacement;
			int weight;
			// With a weight list for this placement, the ad takes its listed weight, or 0 when it
			// is not listed; with no map or no list for the placement, every ad weighs 1. Example:
			// list [A:5, B:2] gives A 5, B 2 and C 0.
			if (weightsByPlacement != null && weightsByPlacement.get(placementId) != null) {
				weight = 0;
				for (AdWeight adWeight : (List<AdWeight>) inventory.weightsByPlacement.get(placementId)) {
					if (adWeight.key.equals(adKey)) {
						weight = adWeight.weight;
						break;
					}
				}
			} else {
				weight = 1;
			}
			AdCandidate candidate = AdInventory.toCandidate(ad, targeting);
			String candidatePlacementId = placement.id;
			int status = candidate.status;
			boolean eligible;
			// The eligible flag needs the ad active at the current time, a variant-1 movie only
			// when status is 4, and the asset the request type needs; onShowInformation later
			// relies on this flag for ads named by id.
			if (!AdRepository.isActive(ad, currentTimeMillis)) {
				eligible = false;
			} else if ((ad.format != AdFormat.MOVIE || ad.variant != 1 || status == 4)
					&& Ad.assetsFor(ad, candidatePlacementId) != null) {
				AdAssets assets = Ad.assetsFor(ad, candidatePlacementId);
				if (assets != null) {
					// Ordinals 0 and 1 need a primary asset, 2 and 3 need a secondary asset, and
					// any other ordinal is not eligible.
					int ordinal = adRequestType.ordinal();
					eligible = ordinal != 0 && ordinal != 1
							? (ordinal == 2 || ordinal == 3) && assets.secondaryAsset != null
							: assets.primaryAsset != null;
				} else {
					eligible = false;
				}
			} else {
				eligible = false;
			}
			candidates.add(new WeightedCandidate(candidate, availableFromTime, weight, eligible));
		}
		Placement requestPlacement = data.placement;
		AdSettings settings = data.settings;
		// The request keeps every candidate, eligible or not, so the load task and the id lookup
		// in onShowInformation can see them all.
		AdRequest request = new AdRequest(requestPlacement, adRequestType, data.variables, settings, candidates, group,
				currentTimeMillis);
		// With the type loader enabled, selection moves to a background thread, and both of its
		// outcomes come back through the main handler.
		if (settings.useAdTypeLoader) {
			ShowInformationListener showInformationListener =
					showInformations -> onShowInformationLoaded(request, callback, showInformations);
			ErrorListener errorListener = error -> forwardError(callback, error);
			new Thread(new AdTypeLoadTask(adTypeLoader, request, errorListener, showInformationListener)).start();
			return;
		}
		AdRequestContext requestContext = requestRandom;
		Result selection;
		select: {
			// nextDouble is in [0,1), so dropRate 0 never drops, 1 always drops, and 0.25 drops
			// about a quarter of requests.
			if (!(requestContext.random.nextDouble() < settings.dropRate)) {
				ArrayList eligibleCandidates = new ArrayList<>();
				// This filter uses its own rules rather than the eligible flag: required asset
				// present, not expired at request time, placement not excluded and allowed when a
				// list exists, weight above 0, status 3 or 4, and available no later than request
				// time.
				for (WeightedCandidate entry : (ArrayList<WeightedCandidate>) candidates) {
					String placementId = requestPlacement.id;
					AdType adType = request.adType;
					long requestTime = request.requestTime;
					Ad ad = entry.candidate.ad;
					TrackingInfo tracking = ad.tracking;
					if (Ad.assetsFor(ad, placementId) == null) {
						continue;
					}
					AdAssets assets = Ad.assetsFor(ad, placementId);
					if (assets == null) {
						continue;
					}
					int ordinal = adType.ordinal();
					if ((ordinal != 0 && ordinal != 1
							? ordinal != 2 && ordinal != 3 || assets.secondaryAsset == null
							: assets.primaryAsset == null)
							|| ad.expiresAt < requestTime) {
						continue;
					}
					List excludedPlacements = ad.excludedPlacements;
					if (excludedPlacements != null && excludedPlacements.contains(placementId)) {
						continue;
					}
					List allowedPlacements = ad.allowedPlacements;
					if (allowedPlacements != null && !allowedPlacements.contains(placementId) || entry.weight <= 0) {
						continue;
					}
					int status = entry.candidate.status;
					if (status != 4 && status != 3 || entry.availableFrom > requestTime) {
						continue;
					}
					eligibleCandidates.add(entry);
				}
				// pick candidates at random by weight until one has a cached ad
				while (!eligibleCandidates.isEmpty()) {
					// Each pass rebuilds cumulative range starts over the remaining candidates,
					// because a removal shifts the ranges. Example: weights 3, 1, 2 give starts 0,
					// 3, 4 and total 6; target 3.5 picks index 1, and target 5 runs on to the last
					// index, 2.
					double[] rangeStarts = new double[eligibleCandidates.size()];
					double totalWeight = 0.0;
					int count = 0;
					for (WeightedCandidate entry : (ArrayList<WeightedCandidate>) eligibleCandidates) {
						rangeStarts[count] = totalWeight;
						totalWeight += (double) entry.weight;
						count++;
					}
					double target = requestContext.random.nextDouble() * totalWeight;
					int index = 0;
					while (true) {
						int last = count - 1;
						// The last candidate is taken without a range check, which also covers a
						// single remaining candidate.
						if (index >= last) {
							index = last;
							break;
						}
						if (rangeStarts[index] <= target && target < rangeStarts[index + 1]) {
							break;
						}
						index++;
					}
					// Removing the chosen candidate before the cache check means one without a
					// cached ad is never drawn twice, and the loop ends once all have been tried.
					WeightedCandidate chosen = (WeightedCandidate) eligibleCandidates.remove(index);
					AdChoice choice = requestContext.cacheProvider.getAdChoice(chosen.candidate.ad);
					if (choice != null) {
						selection = Result.success(choice);
						break select;
					}
				}
				RetryPolicy retryPolicy = requestContext.retryPolicy;
				AdError lastError;
				// Takes and clears the stored error under the lock so it is reported for one
				// request only; without one, the result is a plain no-ad error.
				synchronized (retryPolicy.lock) {
					lastError = retryPolicy.lastError;
					retryPolicy.lastError = null;
				}
				selection = Result.failure(lastError == null
						? new AdError(AdErrorCode.LOAD_AD_ERROR_NO_AD_AVAILABLE) : lastError);
			} else {
				AdErrorCode errorCode = AdErrorCode.LOAD_AD_ERROR_REQUEST_DROPPED;
				selection = Result.failure(new AdError(errorCode));
			}
		}
		if (selection.isSuccess) {
			AdChoice adToShow = (AdChoice) selection.value;
			Result adResponse = adSource.createResponse(
					adToShow, request.placement, request.variables, request.settings, request.adType);
			// These callback calls run directly because loadAd already runs on the main thread; a
			// response error here therefore bypasses retryOnNoAd.
			if (!adResponse.isSuccess) {
				callback.onError(adResponse.error);
				return;
			}
			callback.onSuccess((AdResponse) adResponse.value);
			return;
		}
		// Drops, no-ad results and stored errors go through postResult, and so through the refresh
		// check.
		postResult(selection.error, callback);
	}

	private void onShowInformationLoaded(AdRequest request, AdRequestCallback callback, List showInformations) {
		postShowInformation(showInformations, request, callback);
	}

	/**
	 * posts handling of the loaded show information to the main thread
	 */
	public final void postShowInformation(
			List alternativeAds,
			AdRequest request,
			AdRequestCallback callback) {
		// The load task calls back from its own thread; posting brings handling back to the main
		// thread.
		mainHandler.post(() -> onShowInformation(alternativeAds, request, callback));
	}

	/**
	 * picks the first alternative ad that can be shown and passes its response to the callback
	 *
	 * @param alternativeAdList list of alternative ads
	 * @param request           the request the ads were loaded for
	 * @param callback          fetched ads callback
	 */
	private void onShowInformation(
			List alternativeAdList,
			AdRequest request,
			AdRequestCallback callback) {
		// Holds the error of the latest rejected alternative, reported only if no alternative
		// yields a response.
		AdError error = null;

		for (ShowInformation alternativeAd : (List<ShowInformation>) alternativeAdList) {
			// Index 0 carries a full ad to validate, index 1 names a candidate by id, and any
			// other index throws.
			int type = ShowInformationTypes.indexOf(alternativeAd.type);
			Result adRequestResult;
			resolve: {
				if (type != 0) {
					if (type != 1) {
						throw new RuntimeException("Unknown ShowInformationType!");
					}
					String adId = alternativeAd.adId;
					// find relevant ad request result
					WeightedCandidate relevantAdRequestChoice = null;
					// Linear search by id over the request candidates; if ids repeat, the first
					// match wins.
					for (WeightedCandidate ad : (List<WeightedCandidate>) request.candidates) {
						if (adId.equals(ad.candidate.ad.id)) {
							relevantAdRequestChoice = ad;
							break;
						}
					}

					if (relevantAdRequestChoice == null) {
						adRequestResult = Result.failure(new AdError(AdErrorCode.SHOW_AD_ERROR_AD_NOT_FOUND));
					} else if (relevantAdRequestChoice.eligible) {
						adRequestResult = Result.success(relevantAdRequestChoice.candidate.ad);
					} else {
						adRequestResult = Result.failure(new AdError(AdErrorCode.SHOW_AD_ERROR_AD_NOT_ELIGIBLE));
					}
				} else {
					Ad loadedAd = alternativeAd.ad;
					String placementId = request.placement.id;
					AdType adType = request.adType;
					long requestTime = request.requestTime;
					// A full ad is checked afresh against request time and type: it must be
					// active, not a variant-1 movie, and carry the required asset; unlike loadAd,
					// there is no status exception for variant-1 movies.
					if (AdRepository.isActive(loadedAd, requestTime)
							&& (loadedAd.format != AdFormat.MOVIE || loadedAd.variant != 1)
							&& Ad.assetsFor(loadedAd, placementId) != null) {
						AdAssets assets = Ad.assetsFor(loadedAd, placementId);
						if (assets != null) {
							int ordinal = adType.ordinal();
							if (ordinal != 0 && ordinal != 1
									? (ordinal == 2 || ordinal == 3) && assets.secondaryAsset != null
									: assets.primaryAsset != null) {
								adRequestResult = Result.success(alternativeAd.ad);
								break resolve;
							}
						}
					}
					adRequestResult = Result.failure(new AdError(AdErrorCode.SHOW_AD_ERROR_AD_INVALID));
				}
			}

			if (adRequestResult.isSuccess) {
				// An ad that passes but has no cached choice records a not-cached error, and the
				// loop moves on to the next alternative.
				AdChoice adChoice = cacheProvider.getAdChoice((Ad) adRequestResult.value);
				if (adChoice != null) {
					AdSource loadAdHandler = adSource;
					Result overrideProperties = loadAdHandler.createResponse(
							adChoice,
							request.placement,
							request.variables,
							request.settings,
							request.adType);

					if (!overrideProperties.isSuccess) {
						callback.onError(overrideProperties.error);
						return;
					}
					callback.onSuccess((AdResponse) overrideProperties.value);
					return;
				}
				error = new AdError(AdErrorCode.SHOW_AD_ERROR_AD_NOT_CACHED);
				continue;
			}
			error = adRequestResult.error;
		}

		// An empty list leaves error null and yields the no-alternatives error; otherwise the last
		// recorded error is posted.
		if (error != null) {
			postResult(error, callback);
			return;
		}
		postResult(new AdError(AdErrorCode.SHOW_AD_ERROR_NO_ALTERNATIVES), callback);
	}

	/**
	 * posts an error to the main thread
	 */
	public final void postResult(AdError result, AdRequestCallback callback) {
		mainHandler.post(() -> retryOnNoAd(result, callback));
	}

	/**
	 * refreshes the config after a no-ad error once the refresh interval has passed,
	 * then reports the error to the client
	 */
	private void retryOnNoAd(AdError error, AdRequestCallback callback) {
		SequenceTracker tracker = sequenceTracker;
		refresh: {
			// Only no-ad errors may trigger a refresh; every error is still passed to onError
			// afterwards.
			if (error.getCategory() == ErrorCategory.NO_AD) {
				long currentTimeMillis = System.currentTimeMillis();
				synchronized (tracker.lock) {
					Config config = tracker.config;
					RefreshSettings refreshSettings = config.refreshSettings;
					// Without refresh settings the interval defaults to 1800000 ms. Example: with
					// a config fetched at 0, an error at 1000000 is too soon, so no refresh
					// starts.
					long refreshInterval = refreshSettings != null ? refreshSettings.refreshInterval : 1800000L;
					if (tracker.refreshing || currentTimeMillis - config.fetchedAt < refreshInterval) {
						break refresh;
					}
					// Setting the flag inside the lock means only one caller starts a refresh
					// while the flag is set; the task itself runs on the tracker's executor,
					// outside the lock.
					tracker.refreshing = true;
				}
				tracker.executor.execute(new ConfigRefreshTask(tracker.configApi, tracker.configStore,
						tracker.deviceInfo, tracker.appInfo, tracker.configParser, tracker.configListener,
						tracker.timeProvider, 4, tracker));
			}
		}
		callback.onError(error);
	}

	private void forwardError(AdRequestCallback callback, AdError result) {
		postResult(result, callback);
	}
}
