package com.dratevex.apebase.base

/**
 * The user's AI-score coupons as the server sends them; the app only keeps them with the user.
 */
class AiScoreCoupons
