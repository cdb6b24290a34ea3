/*
 * Bundles the repository, cache lookup, random source and retry policy used for local ad
 * selection. AdRequestHandler draws both its drop check and its weighted picks from the shared
 * random source.
 */
package ad;

import core.AdRepository;
import core.RetryPolicy;

import request.CacheProvider;

import java.util.Random;

/**
 * Holds what is needed to pick an ad for a request
 */
public final class AdRequestContext {
	public final AdRepository adRepository;
	public final CacheProvider cacheProvider;
	public final RetryPolicy retryPolicy;
	public final Random random;

	public AdRequestContext(AdRepository adRepository, CacheProvider cacheProvider, Random random, RetryPolicy retryPolicy) {
		this.adRepository = adRepository;
		this.cacheProvider = cacheProvider;
		this.random = random;
		this.retryPolicy = retryPolicy;
	}
}
