/*
 * Enumerates every filter kind, each with a fixed numeric id running from 1 to 36. Each id is its
 * ordinal plus one; for example, BLUR has ordinal 1 and id 2.
 */
package com.lanmevo.canvasblur.imageprocessor.ImageFilters

enum class ImageFilter(val id: Int) {

    NONE(1),
    BLUR(2),
    RESIZE(3),
    BLACK_AND_WHITE(4),
    INVERT(5),
    SNOW(6),
    REFLCTION_EFFECT(7),
    ENGRAVE_FILTER(8),
    HIGHLIGHT_FILTER(9),
    STRUCK(10),
    CLAREDON(11),
    OLD_MAN(12),
    MARS(13),
    RISE(14),
    APRIL(15),
    AMAZON(16),
    STARLIT(17),
    WHISPER(18),
    LIME(19),
    HAAN(20),
    BLUE_MESS(21),
    ADELE(22),
    CRUZ(23),
    METROPOLIS(24),
    AUDREY(25),
    AUTO_BLUR(26),
    RADIAL_BLUR(27),

    /**
     * FilterItems.subFilter lists all of the entries below except DIAGNOL and PIXALATED_CIRCLE.
     */
    DIAMOND(28),
    CIRCLE_INSIDE_CIRCLE(29),
    DIAMOND_CIRCLE(30),
    DIAGNOL(31),
    PIXALATED_SQUARE(32),
    DIAMOND_INSIDE_CIRCLE(33),
    PIXALATED_CIRCLE(34),
    PIXALATED_EMPTY_CIRCLE(35),
    SQUARE_WITH_DIAMOND(36)
}
