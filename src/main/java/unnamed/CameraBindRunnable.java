package unnamed;

import android.content.Context;

import j$.util.DesugarCollections;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Class to support binding to the camera lifecycle manager. */
public final class CameraBindRunnable implements Runnable {

  public final ProximityDetectorLdafImpl detector;
  public final asr lifecycleOwner;
  public final wn cameraConfig;

  public CameraBindRunnable(ProximityDetectorLdafImpl detector, asr lifecycleOwner, wn cameraConfig) {
    this.detector = detector;
    this.lifecycleOwner = lifecycleOwner;
    this.cameraConfig = cameraConfig;
  }

  @Override
  public final void run() {
    try {
      detector.camera = detector.cameraFuture.get();
      afz provider = detector.camera;
      vu selector = vu.b;
      xx[] useCases = new xx[1];
      wt useCase = cameraConfig.d();
      useCases[0] = useCase;
      wb cameraX = provider.e;
      if (cameraX != null) {
        cameraX.b();
      }
      provider.a(1);
      List effects = Collections.emptyList();
      ej.f();
      zn cameraInternal = selector.a(provider.e.j.k());
      zl cameraInfo = cameraInternal.e();
      for (vs filter : (LinkedHashSet<vs>) selector.c) {
        if (filter.a() != vs.a) {
          aag filterId = filter.a();
          zd filterConfig;
          synchronized (aad.a) {
            filterConfig = (zd) aad.b.get(filterId);
          }
          if (filterConfig == null) {
            filterConfig = zd.b;
          }
          Context context = provider.f;
          filterConfig.a();
        }
      }
      za extendedConfig = zf.a;
      bok repository = provider.g;
      String cameraId = cameraInfo.e();
      afv lifecycleCamera;
      synchronized (repository.a) {
        lifecycleCamera =
            (afv) ((Map) repository.b)
                .get(afw.a(lifecycleOwner, cameraId, ((ze) extendedConfig).f));
      }
      bok boundRepository = provider.g;
      Collection boundCameras;
      synchronized (boundRepository.a) {
        boundCameras = DesugarCollections.unmodifiableCollection(((Map) boundRepository.b).values());
      }
      for (xx checkedUseCase : useCases) {
        for (afv boundCamera : (Collection<afv>) boundCameras) {
          boolean contains;
          synchronized (boundCamera.a) {
            contains = boundCamera.c.d().contains(checkedUseCase);
          }
          // A use case may only be bound to the lifecycle camera of this owner.
          if (contains && boundCamera != lifecycleCamera) {
            String message =
                String.format("Use case %s already bound to a different lifecycle.", checkedUseCase);
            throw new IllegalStateException(message);
          }
        }
      }
      if (lifecycleCamera == null) {
        bok cameraRepository = provider.g;
        provider.e.b();
        wb initializedCameraX = provider.e;
        afi deviceManager = initializedCameraX.k;
        if (deviceManager == null) {
          throw new IllegalStateException("CameraX not initialized yet.");
        }
        abx surfaceManager = initializedCameraX.e;
        if (surfaceManager == null) {
          throw new IllegalStateException("CameraX not initialized yet.");
        }
        adq adapter = new adq(cameraInternal, deviceManager, surfaceManager, extendedConfig);
        synchronized (cameraRepository.a) {
          afw key = afw.a(lifecycleOwner, adapter.c(), ((ze) adapter.a()).f);
          alf.d(((Map) cameraRepository.b).get(key) == null,
              "LifecycleCamera already exists for the given LifecycleOwner and set of cameras");
          if (((af) lifecycleOwner).ad.a_2 == asn.DESTROYED) {
            throw new IllegalArgumentException("Trying to create LifecycleCamera with destroyed lifecycle.");
          }
          lifecycleCamera = new afv(lifecycleOwner, adapter);
          if (adapter.d().isEmpty()) {
            lifecycleCamera.d();
          }
          synchronized (cameraRepository.a) {
            asr owner = lifecycleCamera.a();
            afw ownerKey = afw.a(owner, lifecycleCamera.c.c(), ((ze) lifecycleCamera.c.a()).f);
            afx observer = cameraRepository.d(owner);
            Set keys;
            if (observer != null) {
              keys = (Set) ((Map) cameraRepository.d).get(observer);
            } else {
              keys = new HashSet<>();
            }
            keys.add(ownerKey);
            ((Map) cameraRepository.b).put(ownerKey, lifecycleCamera);
            if (observer == null) {
              afx newObserver = new afx(owner, cameraRepository);
              ((Map) cameraRepository.d).put(newObserver, keys);
              ((af) owner).ad.a(newObserver);
            }
          }
        }
      }
      bok bindRepository = provider.g;
      Collection useCaseList = Arrays.asList(useCases);
      provider.e.b();
      synchronized (bindRepository.a) {
        alf.c(!useCaseList.isEmpty());
        asr owner = lifecycleCamera.a();
        afx observer = bindRepository.d(owner);
        for (afw key : (Set<afw>) (Set) ((Map) bindRepository.d).get(observer)) {
          afv registeredCamera = (afv) ((Map) bindRepository.b).get(key);
          alf.i(registeredCamera);
          if (!registeredCamera.equals(lifecycleCamera) && !registeredCamera.c().isEmpty()) {
            throw new IllegalArgumentException("Multiple LifecycleCameras with use cases are registered to the same LifecycleOwner.");
          }
        }
        try {
          synchronized (lifecycleCamera.c.e) {}
          adq effectsAdapter = lifecycleCamera.c;
          synchronized (effectsAdapter.e) {
            effectsAdapter.c = effects;
          }
          synchronized (lifecycleCamera.a) {
            adq useCaseAdapter = lifecycleCamera.c;
            synchronized (useCaseAdapter.e) {
              useCaseAdapter.a.w(useCaseAdapter.d);
              List attached = useCaseAdapter.b;
              Set combined = new LinkedHashSet<>(attached);
              combined.addAll(useCaseList);
              try {
                useCaseAdapter.i(combined);
              } catch (IllegalArgumentException e1) {
                String message = e1.getMessage();
                throw new adp(message);
              }
            }
          }
        } catch (adp bindException) {
          String message = bindException.getMessage();
          throw new IllegalArgumentException(message);
        }
        if (((af) owner).ad.a_2.a(asn.STARTED)) {
          bindRepository.e(owner);
        }
        return;
      }
    } catch (InterruptedException e) {
      ProximityDetectorLdafImpl.logger.d().g(e).h(
          "com/google/android/apps/pixel/health/thermometer/bts/proximity/impl/ProximityDetectorLdafImpl",
          "", 164, "ProximityDetectorLdafImpl.java").n("FUSION InterruptedException, failed to open camera ");
      return;
    } catch (Exception e) {
      ProximityDetectorLdafImpl.logger.d().g(e).h(
          "com/google/android/apps/pixel/health/thermometer/bts/proximity/impl/ProximityDetectorLdafImpl",
          "", 167, "ProximityDetectorLdafImpl.java").n("FUSION failed to open camera");
      return;
    }
  }
}
