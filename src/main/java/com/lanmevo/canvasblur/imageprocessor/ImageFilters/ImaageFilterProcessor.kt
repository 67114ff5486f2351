/*
 * Declares an empty class with no members, state or behaviour.
 */
package com.lanmevo.canvasblur.imageprocessor.ImageFilters

class ImaageFilterProcessor
