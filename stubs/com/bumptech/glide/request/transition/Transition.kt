// Stand-in for Glide's Transition.
package com.bumptech.glide.request.transition

interface Transition<R>
