// Stand-in of Minecraft's ParticleEngine: a provider per particle type, each registered with the
// sprite set its description lists (assets/<namespace>/particles/<name>.json on the class path,
// {"textures": ["<namespace>:<texture>"]}, a texture being textures/particle/<texture>.png); the
// particles the client level adds, made by their type's provider (none for a type without one,
// such as the vanilla types, which the stand-in serves no provider for), ticked each client tick
// and dropped when dead. A missing description is kept in the list of missing ones and logged (the
// game would fail its reload); the textures are read by the texture manager. Nothing is drawn.
package net.minecraft.client.particle;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.logging.log4j.LogManager;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class ParticleEngine {
	private static final Pattern TEXTURES = Pattern.compile("\"textures\"\\s*:\\s*\\[([^\\]]*)\\]");
	private static final Pattern STRING = Pattern.compile("\"([^\"]*)\"");
	private static final TextureAtlasSprite MISSING = new TextureAtlasSprite(new ResourceLocation("missingno"));
	private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
	private final List<Particle> particles = new ArrayList<>();
	private ClientLevel level;
	/** The particle descriptions that the class path does not hold. */
	public final Set<ResourceLocation> missing = new LinkedHashSet<>();

	/** Registers a type's provider, made from the type's sprite set. */
	public <T extends ParticleOptions> void m_107378_(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
		providers.put(type, registration.create(new MutableSpriteSet(sprites(ForgeRegistries.PARTICLE_TYPES.getKey(type)))));
	}

	private List<TextureAtlasSprite> sprites(ResourceLocation type) {
		List<TextureAtlasSprite> sprites = new ArrayList<>();
		String description = "particles/" + type.m_135815_() + ".json";
		try (InputStream in = ParticleEngine.class.getClassLoader().getResourceAsStream("assets/" + type.m_135827_() + "/" + description)) {
			if (in == null) {
				missing(new ResourceLocation(type.m_135827_(), description));
				return sprites;
			}
			Matcher textures = TEXTURES.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
			if (textures.find()) {
				Matcher texture = STRING.matcher(textures.group(1));
				while (texture.find()) {
					ResourceLocation id = new ResourceLocation(texture.group(1));
					ResourceLocation sprite = new ResourceLocation(id.m_135827_(), "particle/" + id.m_135815_());
					Minecraft.m_91087_().m_91097_().m_174784_(new ResourceLocation(id.m_135827_(), "textures/" + sprite.m_135815_() + ".png"));
					sprites.add(new TextureAtlasSprite(sprite));
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return sprites;
	}

	private void missing(ResourceLocation location) {
		if (missing.add(location))
			LogManager.getLogger().warn("Missing particle resource {}", location);
	}

	/** The client's level changed: the particles of the old one are gone. */
	public void setLevel(ClientLevel level) {
		this.level = level;
		particles.clear();
	}

	/** Makes a particle of this type through its provider and keeps it; null when the type has none. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public Particle createParticle(ParticleOptions options, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
		ParticleProvider provider = providers.get(options.m_6012_());
		Particle particle = provider == null || level == null ? null : provider.m_6966_(options, level, x, y, z, xSpeed, ySpeed, zSpeed);
		// Added at once and with no cap here; the game queues it until after the next tick's
		// update and caps each render type's particles.
		if (particle != null)
			particles.add(particle);
		return particle;
	}

	/** Ticks each particle; the dead ones are dropped. */
	public void tick() {
		for (Particle particle : new ArrayList<>(particles))
			particle.m_5989_();
		particles.removeIf(particle -> !particle.m_107276_());
	}

	/** The live particles, oldest first. */
	public List<Particle> particles() {
		return List.copyOf(particles);
	}

	@FunctionalInterface
	public interface SpriteParticleRegistration<T extends ParticleOptions> {
		ParticleProvider<T> create(SpriteSet sprites);
	}

	static class MutableSpriteSet implements SpriteSet {
		private final List<TextureAtlasSprite> sprites;

		MutableSpriteSet(List<TextureAtlasSprite> sprites) {
			this.sprites = sprites;
		}

		@Override
		public TextureAtlasSprite m_7102_(Random random) {
			// An empty set gives the missing sprite here; the game's picks from its list, which
			// fails when it is empty.
			return sprites.isEmpty() ? MISSING : sprites.get(random.nextInt(sprites.size()));
		}
	}
}
