/*
 * Maps each ImageFilter value to a concrete AbstractFilter and, separately, builds the argument
 * object for that id. getFilterArg produces the IFilterArg that getFilterForId then hands to the
 * filter's constructor for the same id. Both `when` expressions have no `else`, so they must cover
 * every enum value; adding a value fails to compile until both are extended. DIAGNOL and the
 * pixel-pattern ids all share PixalateFilter, and the only per-id difference supplied here is the
 * filterId stored in their PixalateArgs.
 */
package com.lanmevo.canvasblur.imageprocessor.ImageFilters

import android.content.Context
import android.util.Log

import com.lanmevo.canvasblur.imageCacher.ImageModel
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.Struck.StruckArgs
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.Struck.StruckFilter
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.adele.Adele
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.adele.AdeleArgs
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.amazon.AmazonFilter
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.amazon.AmazonFilterArgs
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.april.AprilFilter
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.april.AprilFilterArgs
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.audrey.Audrey
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.audrey.AudreyArgs
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.autoblur.AutoBlurArgs
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.blackandwhite.AutoBlurFilter
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.blackandwhite.BlackAndWhiteFilter
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.bluemess.Bluemess
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.bluemess.BluemessArgs
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.blurfilters.BlurArgs
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.blurfilters.BlurFilter
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.claredon.Claredon
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.claredon.ClaredonArg
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.cruz.CruzFilter
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.cruz.CruzFilterArgs
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.engraveeffect.EngraveFilter
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.haan.HaanFilter
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.haan.HaanFilterArgs
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.highlightfilter.HighlightFilter
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.invertfilter.InvertFilter
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.lime.LimeFilter
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.lime.LimeFilterArgs
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.mars.MarsFilter
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.mars.MarsFilterArgs
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.metropolis.MetroPolis
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.metropolis.MetroPolisArgs
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.oldMan.OldMan
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.oldMan.OldManArg
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.pixalate.PixalateArgs
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.pixalate.PixalateFilter
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.radialblur.RadialBlurArgs
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.radialblur.RadialBlurFilter
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.reflectionfilter.ReflectionFilter
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.rise.RiseFilter
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.rise.RiseFilterArgs
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.snowfilter.Snowfilter
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.starlit.StarLit
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.starlit.StarLitArgs
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.whisper.WhisperArgs
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.whisper.WhisperFilter
import com.lanmevo.canvasblur.imageprocessor.resize.ResizeArgs
import com.lanmevo.canvasblur.imageprocessor.resize.ResizeFilter

class FilterFactory {
    companion object {
        private const val TAG="FilterFactory"
        /**
         * Readable from anywhere but assignable only inside this companion; nothing in this file
         * reassigns it, so it stays 12.
         */
        var DEFAULT_RADIUS = 12
            private set

        /**
         * Builds a new filter on every call and passes filterArg through without checking that its
         * type fits the id. For example, handing BlurArgs to the RESIZE branch is not rejected
         * here. Pairing the two is up to the caller, most simply by using getFilterArg with the
         * same id.
         */
        fun getFilterForId(id: ImageFilter, filterArg: IFilterArg?): AbstractFilter {

            return when (id) {
                ImageFilter.BLUR -> BlurFilter(filterArg)
                ImageFilter.NONE -> NoneFilter(filterArg)
                ImageFilter.RESIZE -> ResizeFilter(filterArg)
                ImageFilter.BLACK_AND_WHITE-> BlackAndWhiteFilter(filterArg)
                ImageFilter.INVERT -> InvertFilter(filterArg)
                ImageFilter.SNOW -> Snowfilter(filterArg)
                ImageFilter.REFLCTION_EFFECT -> ReflectionFilter(filterArg)
                ImageFilter.ENGRAVE_FILTER -> EngraveFilter(filterArg)
                ImageFilter.HIGHLIGHT_FILTER -> HighlightFilter(filterArg)
                ImageFilter.STRUCK -> StruckFilter(filterArg)
                // DIAGNOL shares the pixelation class with the shape ids below. At this level they
                // are told apart only by the id that getFilterArg puts into PixalateArgs.
                ImageFilter.DIAGNOL -> PixalateFilter(filterArg)
                ImageFilter.CLAREDON-> Claredon(filterArg)
                ImageFilter.OLD_MAN -> OldMan(filterArg)
                ImageFilter.MARS -> MarsFilter(filterArg)
                ImageFilter.RISE -> RiseFilter(filterArg)
                ImageFilter.APRIL -> AprilFilter(filterArg)
                ImageFilter.AMAZON -> AmazonFilter(filterArg)
                ImageFilter.STARLIT -> StarLit(filterArg)
                ImageFilter.WHISPER -> WhisperFilter(filterArg)
                ImageFilter.LIME -> LimeFilter(filterArg)
                ImageFilter.HAAN -> HaanFilter(filterArg)
                ImageFilter.BLUE_MESS -> Bluemess(filterArg)
                ImageFilter.ADELE -> Adele(filterArg)
                ImageFilter.CRUZ -> CruzFilter(filterArg)
                ImageFilter.METROPOLIS -> MetroPolis(filterArg)
                ImageFilter.AUDREY -> Audrey(filterArg)
                // The filter class comes from the blackandwhite package, while its arguments
                // (AutoBlurArgs) come from the autoblur package.
                ImageFilter.AUTO_BLUR -> AutoBlurFilter(filterArg)
                ImageFilter.RADIAL_BLUR -> RadialBlurFilter(filterArg)
                ImageFilter.DIAMOND, ImageFilter.CIRCLE_INSIDE_CIRCLE,ImageFilter.SQUARE_WITH_DIAMOND -> PixalateFilter(filterArg)
                ImageFilter.DIAMOND_INSIDE_CIRCLE -> PixalateFilter(filterArg)
                ImageFilter.PIXALATED_CIRCLE -> PixalateFilter(filterArg)
                ImageFilter.DIAMOND_CIRCLE -> PixalateFilter(filterArg)
                ImageFilter.PIXALATED_EMPTY_CIRCLE -> PixalateFilter(filterArg)
                ImageFilter.PIXALATED_SQUARE -> PixalateFilter(filterArg)
            }
        }

        /**
         * radius is read only by the BLUR branch, and 0 means "use BlurArgs' own default". For
         * every other id the result depends on filterId and, where needed, context.
         */
        fun getFilterArg(filterId: ImageFilter, context: Context, radius: Int = 0,
                              model : ImageModel? = null): IFilterArg? {
            // Logged at error priority on every call, so it shows even when lower log levels are
            // filtered out.
            Log.e(TAG, "getFilterArg: "+filterId )
            return when (filterId) {
                ImageFilter.BLUR -> {
                    // Example: radius 0 calls BlurArgs(context = context), leaving the radius to
                    // BlurArgs' default; radius 20 calls BlurArgs(20, context).
                    if (radius == 0)
                        BlurArgs(context = context)
                    else
                        BlurArgs(radius, context)
                }

                ImageFilter.STRUCK -> {
                    Log.e(TAG, "getFilterArg: struck" )
                    StruckArgs(context)
                }
                ImageFilter.CLAREDON -> ClaredonArg(context)
                ImageFilter.OLD_MAN -> OldManArg(context)
                ImageFilter.MARS-> MarsFilterArgs(context)
                ImageFilter.RISE-> RiseFilterArgs(context)
                ImageFilter.APRIL-> AprilFilterArgs(context)
                ImageFilter.AMAZON-> AmazonFilterArgs(context)
                ImageFilter.STARLIT -> StarLitArgs(context)
                ImageFilter.WHISPER -> WhisperArgs(context)
                ImageFilter.LIME -> LimeFilterArgs(context)
                ImageFilter.HAAN -> HaanFilterArgs(context)
                ImageFilter.BLUE_MESS -> BluemessArgs(context)
                ImageFilter.ADELE -> AdeleArgs(context)
                ImageFilter.CRUZ -> CruzFilterArgs(context)
                ImageFilter.METROPOLIS -> MetroPolisArgs(context)
                ImageFilter.AUDREY -> AudreyArgs(context)
                // Like the pixel-pattern ids below, DIAGNOL passes its own id into PixalateArgs,
                // since that id is what sets them apart.
                ImageFilter.DIAGNOL -> PixalateArgs(context, filterId)
                // These ids get null, so their filters are built with null filterArgs and
                // getFilterArgs() on them returns null.
                ImageFilter.RESIZE -> null
                ImageFilter.BLACK_AND_WHITE -> null
                ImageFilter.INVERT -> null
                ImageFilter.NONE -> null
                ImageFilter.SNOW -> null
                ImageFilter.ENGRAVE_FILTER -> null
                ImageFilter.HIGHLIGHT_FILTER -> null
                ImageFilter.REFLCTION_EFFECT -> null
                // Ignores radius; only context is passed on.
                ImageFilter.AUTO_BLUR -> AutoBlurArgs(context)
                // The only argument object built without context, and it is always the MOTION type
                // whatever radius is given.
                ImageFilter.RADIAL_BLUR -> RadialBlurArgs(RadialBlurArgs.BLUR_TYPE.MOTION)
                // Several ids are grouped in one branch; the result is the same as the separate
                // branches that follow, since each passes its own filterId.
                ImageFilter.DIAMOND, ImageFilter.CIRCLE_INSIDE_CIRCLE,ImageFilter.SQUARE_WITH_DIAMOND -> PixalateArgs(context, filterId)
                ImageFilter.DIAMOND_INSIDE_CIRCLE -> PixalateArgs(context, filterId)
                ImageFilter.PIXALATED_CIRCLE -> PixalateArgs(context, filterId)
                ImageFilter.DIAMOND_CIRCLE -> PixalateArgs(context, filterId)
                ImageFilter.PIXALATED_EMPTY_CIRCLE -> PixalateArgs(context, filterId)
                ImageFilter.PIXALATED_SQUARE -> PixalateArgs(context, filterId)
            }
        }


        /**
         * Forwards with radius 0 and model null, so BLUR gets BlurArgs' default radius. The named
         * argument filterId is what routes the call to the four-parameter version, because only
         * that version's first parameter has this name. Written positionally as
         * getFilterArg(filter, context), the call would resolve back to this overload, since
         * Kotlin prefers the candidate that needs no default values, and it would recurse.
         */
        fun getFilterArg(filter: ImageFilter,context: Context): IFilterArg? {

            return getFilterArg(filterId = filter, context = context)
        }

        /**
         * Same as above but with an explicit radius. Naming filterId again selects the
         * four-parameter version rather than this one, so a radius of 0 here still means the
         * BlurArgs default.
         */
        fun getFilterArg(filter: ImageFilter,context: Context,radius:Int): IFilterArg? {

            return getFilterArg(filterId = filter,context,radius)
        }

        /**
         * Parameters arrive height-first, but ResizeArgs is built width-first, so the two are
         * swapped on purpose. getResizeArgs(100, 200) yields ResizeArgs(200, 100). The result is
         * never null, unlike getFilterArg, which returns null for RESIZE.
         */
        fun getResizeArgs(height: Int, width: Int): IFilterArg {
            return ResizeArgs(width, height)
        }

    }

    fun getListOfFilters() {

    }

}
