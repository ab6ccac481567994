/*
 * Handles three click kinds, each casting owner and data to the types that branch needs, so a
 * caller must pass the matching objects for the kind. Kind 14 flips a flag on its controller,
 * trims its child views and announces a description. Kind 15 passes the chosen emoji to two
 * callbacks, updates a map keyed by the item's first element and writes the whole map to shared
 * preferences. Kind 17 walks the renderer indices, sets an override only for the clicked one, then
 * hands the changed parameters back.
 */
package app.chat.ui

// Branches of ClickHandler's click switch that are library code R8 merged in (emoji2 picker:
// 14 bidirectional switch, 15 sticky variant; ExoPlayer UI: 17 track selection), kept as they
// stood; the build leaves this file out: the libraries ship their own code.

            // Emoji picker: toggle bidirectional layout
            14 -> {
                val controller = owner as g4.m_2
                controller.g = !controller.g
                controller.U()

                // Views from index 1 on are removed, keeping the one at index 0. If M() returns 5,
                // removeViews(1, 4) drops indices 1 to 4.
                controller.e.removeViews(1, controller.M() - 1)
                controller.F()

                // The announcement is made on the clicked image view passed as data.
                val desc = controller.b.getString(
                    androidx.emoji2.emojipicker.R.string.emoji_bidirectional_switcher_clicked_desc
                )
                (data as AppCompatImageView).announceForAccessibility(desc)
            }

            // Emoji variant chosen: remember it as the sticky variant
            15 -> {
                val emoji = (view as EmojiView).emoji.toString()

                val controller = owner as g4.g0_2
                controller.c.invoke(controller, emoji)

                val updatedItem = g4.g0_2.a(emoji)
                controller.b.invoke(controller, updatedItem)

                val daItem = controller.f
                val baseKey = daItem.b[0] as String

                val provider = controller.a
                val map = (provider.c as Lazy<*>).value as MutableMap<String, String>

                // Choosing the base emoji itself removes its entry, so no variant is kept for it.
                // Any other choice maps the base to the variant.
                if (baseKey == emoji) {
                    map.remove(baseKey)
                } else {
                    map[baseKey] = emoji
                }

                (provider.b as SharedPreferences)
                    .edit()
                    .putString(
                        "pref_key_sticky_variant",
                        map.entries.joinToString("|")
                    )
                    .commit()

                val popup = controller.g.b as PopupWindow
                // dismiss is only called when the popup is showing.
                if (popup.isShowing) {
                    popup.dismiss()
                }

                (data as View).sendAccessibilityEvent(128)
            }

            // Track selection
            17 -> {
                val controller = owner as sa.w_2

                // Without controller.c nothing happens. A null view.w0 returns from the whole
                // handler.
                if (controller.c != null) {
                    val view = controller.d

                    val selector = view.w0 ?: return

                    val params = ra.f_2(selector.r())

                    var i = 0

                    val info = data as sa.d0_2

                    while (i < controller.a.size) {

                        val rendererIndex = controller.a[i] as Int

                        // Only the renderer whose index equals info.a gets the override, holding
                        // track info.c of group info.b. Every other index in controller.a takes
                        // the else path.
                        if (rendererIndex == info.a) {

                            val mappedTrackInfo = controller.c!!
                            val trackGroups = (mappedTrackInfo.c as Array<TrackGroupArray>)[rendererIndex]

                            val override =
                                DefaultTrackSelector.SelectionOverride(
                                    intArrayOf(info.c),
                                    info.b
                                )

                            val overridesByRenderer = params.H
                            // The per-renderer override map is created and stored the first time
                            // that renderer is overridden.
                            var overrides = overridesByRenderer.get(rendererIndex)
                                    as MutableMap<TrackGroupArray, DefaultTrackSelector.SelectionOverride>?
                            if (overrides == null) {
                                overrides = HashMap()
                                overridesByRenderer.put(rendererIndex, overrides)
                            }

                            // The stored override is replaced when no entry exists for these track
                            // groups or wa.v_2.a returns false for the old and new override.
                            if (!overrides.containsKey(trackGroups) ||
                                !wa.v_2.a(overrides[trackGroups], override)
                            ) {
                                overrides[trackGroups] = override
                            }

                            params.d(rendererIndex, false)

                        } else {
                            params.b(rendererIndex)
                            params.d(rendererIndex, true)
                        }

                        i++
                    }

                    view.w0!!.w(params)

                    val description = info.d
                    // The track description is written only when controller.e is 0.
                    when (controller.e) {
                        0 -> {
                            controller.f.r0.b[1] = description
                        }
                        else -> {}
                    }

                    view.t0.dismiss()
                }
            }

