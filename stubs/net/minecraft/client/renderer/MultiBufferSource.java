// Stand-in of Minecraft's MultiBufferSource: the buffer for a render type, set up for drawing (its
// texture bound); the vertices written to it are dropped, as nothing is drawn in the stand-in.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
	VertexConsumer m_6299_(RenderType type);

	class BufferSource implements MultiBufferSource {
		private static final VertexConsumer NONE = new VertexConsumer() {
		};

		@Override
		public VertexConsumer m_6299_(RenderType type) {
			type.setupRenderState();
			return NONE;
		}
	}
}
